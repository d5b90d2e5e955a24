package app.game;

import br.com.alrelin.marcatento.database.Game;

import functions.NoArgFunction;

import runtime.LambdaBase;

public final class NewGameFactory extends LambdaBase implements NoArgFunction {
   public static final NewGameFactory INSTANCE = new NewGameFactory(0);

   public NewGameFactory(int arity) {
      super(arity);
   }

   /**
    * Starting Game for the lazy gameState: a null first field, two empty strings, and zeros.
    */
   @Override
   public final Object invoke() {
      return new Game(null, "", "", 0, 0, 0L);
   }
}
