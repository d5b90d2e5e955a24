package app.game;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import br.com.alrelin.marcatento.database.Game;

import java.util.Calendar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import model.GameType;


/**
 * Scores and counters start at 0. Both messages start unset, and their null value is read back as
 * "" by the counter methods.
 */
public final class GameViewModel extends AndroidViewModel {
   public GameType gameMode;
   public final MutableLiveData<Integer> pointsA;
   public final MutableLiveData<Integer> pointsB;
   public final MutableLiveData<Boolean> messageVisible;
   public final MutableLiveData<Boolean> canAdvance;
   public final MutableLiveData<Boolean> isRunning;
   public final MutableLiveData<Boolean> isPaused;
   public final MutableLiveData<Boolean> adPending;
   public final MutableLiveData<Integer> remainingA;
   public final MutableLiveData<Integer> remainingB;
   public final MutableLiveData<Boolean> showAlertA;
   public final MutableLiveData<Boolean> showAlertB;
   public final MutableLiveData<String> successMessage;
   public final MutableLiveData<String> failureMessage;
   public String behaviorKey;
   public String lastMessage;
   public final Lazy gameState;
   public int attempts;

   public GameViewModel(Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      Integer zero = 0;
      this.pointsA = new MutableLiveData(zero);
      this.pointsB = new MutableLiveData(zero);
      Boolean no = Boolean.FALSE;
      this.messageVisible = new MutableLiveData(no);
      this.canAdvance = new MutableLiveData(no);
      this.isRunning = new MutableLiveData(no);
      this.isPaused = new MutableLiveData(no);
      // Only adPending starts true. updateCounter sets it false when a team reaches attempts.
      this.adPending = new MutableLiveData(Boolean.TRUE);
      this.remainingA = new MutableLiveData(zero);
      this.remainingB = new MutableLiveData(zero);
      this.showAlertA = new MutableLiveData(no);
      this.showAlertB = new MutableLiveData(no);
      this.successMessage = new MutableLiveData();
      this.failureMessage = new MutableLiveData();
      this.behaviorKey = "";
      this.lastMessage = "";
      NewGameFactory factory = NewGameFactory.INSTANCE;
      this.gameState = LazyKt.lazy(factory);
   }

   public final Game getGame() {
      return (Game) this.gameState.getValue();
   }

   /**
    * Does nothing at 0, so the counter never goes below zero. Each step records a score of 1 with
    * added false. A null stored value counts as 0.
    */
   public final void decrementCounter(MutableLiveData counter, MutableLiveData message) {
      Integer stored = (Integer) counter.getValue();
      int value = stored != null ? stored : 0;
      if (value > 0) {
         --value;
         counter.setValue(value);
         String text = (String) message.getValue();
         String label = text;
         if (text == null) {
            label = "";
         }

         this.recordScore(1, label, false);
      }

   }

   /**
    * Records only JOGO_PONTOS games; in other modes the call does nothing. The time is taken
    * before the insert is launched, and null scores are saved as 0.
    */
   public final void recordScore(int amount, String message, boolean added) {
      if (this.gameMode == GameType.JOGO_PONTOS) {
         Calendar now = Calendar.getInstance();
         Integer stored = (Integer) this.pointsA.getValue();
         int scoreA;
         if (stored != null) {
            scoreA = stored;
         } else {
            scoreA = 0;
         }

         int scoreB = 0;
         stored = (Integer) this.pointsB.getValue();
         if (stored != null) {
            scoreB = stored;
         }

         // The scores are copied into the shared Game before the insert is launched on the
         // background dispatcher.
         this.getGame().team1Points = scoreA;
         this.getGame().team2Points = scoreB;
         BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InsertGameHistoryTask(this, now, added, message, amount, scoreA, scoreB, null));
      }
   }

   /**
    * Example with attempts 12: pointsA 10 plus 3 gives 13, because only the value before adding is
    * compared. At 12 or more nothing is added, but the score is still recorded and the win steps
    * run again. Counters other than the two teams always add and never win.
    */
   public final void updateCounter(MutableLiveData counter, MutableLiveData message, int amount) {
      Integer stored = (Integer) counter.getValue();
      int value = stored != null ? stored : 0;
      MutableLiveData teamA = this.pointsA;
      MutableLiveData teamB = this.pointsB;
      // Only add while the counter is still below the target
      if ((value <= this.attempts - 1 || !Intrinsics.areEqual(counter, teamA)) && (value <= this.attempts - 1 || !Intrinsics.areEqual(counter, teamB))) {
         value += amount;
         counter.setValue(value);
      }

      String text = (String) message.getValue();
      String label = text;
      if (text == null) {
         label = "";
      }

      this.recordScore(amount, label, true);
      if (value >= this.attempts && Intrinsics.areEqual(counter, teamA) || value >= this.attempts && Intrinsics.areEqual(counter, teamB)) {
         this.adPending.setValue(false);
         int scoreA = 0;
         stored = (Integer) teamA.getValue();
         if (stored != null) {
            scoreA = stored;
         }

         MutableLiveData winner;
         // Only pointsA is checked. If team A has not reached attempts, the win goes to
         // failureMessage.
         if (scoreA >= this.attempts) {
            winner = this.successMessage;
         } else {
            winner = this.failureMessage;
         }

         // A message that was never set becomes the text "null".
         this.lastMessage = String.valueOf(winner.getValue());
         String behavior = this.behaviorKey;
         // Any other behaviorKey, including the initial empty string, ends the game with only
         // adPending changed.
         if (Intrinsics.areEqual(behavior, "automatico")) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new NewGameAutomaticTask(this, false, null));
         } else if (Intrinsics.areEqual(behavior, "mostrar_mensagem")) {
            this.messageVisible.postValue(true);
         }

      }
   }
}
