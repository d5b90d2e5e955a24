package app.game;

import br.com.alrelin.marcatento.database.Game;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewGameFactory extends Lambda implements Function0 {
   public static final NewGameFactory INSTANCE = new NewGameFactory(0);

   public NewGameFactory(int arity) {
      super(arity);
   }

   /**
    * Starting Game for the lazy lazyGame: a null first field, two empty strings, and zeros.
    */
   @Override
   public final Object invoke() {
      return new Game(null, "", "", 0, 0, 0L);
   }
}
