package app.game;

import model.GameType;

/**
 * Indexed by GameType ordinal. Only ordinal 0 maps to 1; all others stay 0.
 */
public abstract class GameModeSwitchMap {
   public static final int[] $SwitchMap$model$GameType;

   static {
      int[] ordinals = new int[GameType.values().length];
      try {
         ordinals[0] = 1;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$model$GameType = ordinals;
   }
}
