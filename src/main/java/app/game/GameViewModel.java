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
 * Scores and flags start at 0 and false. Both team names start unset, and their null value is read back as
 * "" by the score methods.
 */
public final class GameViewModel extends AndroidViewModel {
   public GameType gameMode;
   public final MutableLiveData<Integer> team1Score;
   public final MutableLiveData<Integer> team2Score;
   public final MutableLiveData<Boolean> showWinnerDialog;
   public final MutableLiveData<Boolean> showWinnerToast;
   public final MutableLiveData<Boolean> keepScreenOn;
   public final MutableLiveData<Boolean> showNewGameDialog;
   public final MutableLiveData<Boolean> scoreButtonsEnabled;
   public final MutableLiveData<Integer> backgroundColor;
   public final MutableLiveData<Integer> textColor;
   public final MutableLiveData<Boolean> countInterstitial;
   public final MutableLiveData<Boolean> requestReview;
   public final MutableLiveData<String> team1Name;
   public final MutableLiveData<String> team2Name;
   public String actionMaxPoints;
   public String winnerName;
   public final Lazy lazyGame;
   public int maxPoints;

   public GameViewModel(Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      Integer zero = 0;
      this.team1Score = new MutableLiveData(zero);
      this.team2Score = new MutableLiveData(zero);
      Boolean no = Boolean.FALSE;
      this.showWinnerDialog = new MutableLiveData(no);
      this.showWinnerToast = new MutableLiveData(no);
      this.keepScreenOn = new MutableLiveData(no);
      this.showNewGameDialog = new MutableLiveData(no);
      // Only scoreButtonsEnabled starts true. addPoints sets it false when a team reaches maxPoints.
      this.scoreButtonsEnabled = new MutableLiveData(Boolean.TRUE);
      this.backgroundColor = new MutableLiveData(zero);
      this.textColor = new MutableLiveData(zero);
      this.countInterstitial = new MutableLiveData(no);
      this.requestReview = new MutableLiveData(no);
      this.team1Name = new MutableLiveData();
      this.team2Name = new MutableLiveData();
      this.actionMaxPoints = "";
      this.winnerName = "";
      NewGameFactory factory = NewGameFactory.INSTANCE;
      this.lazyGame = LazyKt.lazy(factory);
   }

   public final Game getGame() {
      return (Game) this.lazyGame.getValue();
   }

   /**
    * Does nothing at 0, so the score never goes below zero. Each step records a score of 1 with
    * added false. A null stored value counts as 0.
    */
   public final void removePoint(MutableLiveData score, MutableLiveData teamName) {
      Integer stored = (Integer) score.getValue();
      int value = stored != null ? stored : 0;
      if (value > 0) {
         --value;
         score.setValue(value);
         String text = (String) teamName.getValue();
         String label = text;
         if (text == null) {
            label = "";
         }

         this.recordHistory(1, label, false);
      }

   }

   /**
    * Records only JOGO_PONTOS games; in other modes the call does nothing. The time is taken
    * before the insert is launched, and null scores are saved as 0.
    */
   public final void recordHistory(int amount, String teamName, boolean added) {
      if (this.gameMode == GameType.JOGO_PONTOS) {
         Calendar now = Calendar.getInstance();
         Integer stored = (Integer) this.team1Score.getValue();
         int scoreA;
         if (stored != null) {
            scoreA = stored;
         } else {
            scoreA = 0;
         }

         int scoreB = 0;
         stored = (Integer) this.team2Score.getValue();
         if (stored != null) {
            scoreB = stored;
         }

         // The scores are copied into the shared Game before the insert is launched on the
         // background dispatcher.
         this.getGame().team1Points = scoreA;
         this.getGame().team2Points = scoreB;
         BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InsertGameHistoryTask(this, now, added, teamName, amount, scoreA, scoreB, null));
      }
   }

   /**
    * Example with maxPoints 12: team1Score 10 plus 3 gives 13, because only the value before adding is
    * compared. At 12 or more nothing is added, but the score is still recorded and the win steps
    * run again. Scores other than the two teams' always add and never win.
    */
   public final void addPoints(MutableLiveData score, MutableLiveData teamName, int amount) {
      Integer stored = (Integer) score.getValue();
      int value = stored != null ? stored : 0;
      MutableLiveData teamA = this.team1Score;
      MutableLiveData teamB = this.team2Score;
      // Only add while the score is still below the target
      if ((value <= this.maxPoints - 1 || !Intrinsics.areEqual(score, teamA)) && (value <= this.maxPoints - 1 || !Intrinsics.areEqual(score, teamB))) {
         value += amount;
         score.setValue(value);
      }

      String text = (String) teamName.getValue();
      String label = text;
      if (text == null) {
         label = "";
      }

      this.recordHistory(amount, label, true);
      if (value >= this.maxPoints && Intrinsics.areEqual(score, teamA) || value >= this.maxPoints && Intrinsics.areEqual(score, teamB)) {
         this.scoreButtonsEnabled.setValue(false);
         int scoreA = 0;
         stored = (Integer) teamA.getValue();
         if (stored != null) {
            scoreA = stored;
         }

         MutableLiveData winner;
         // Only team1Score is checked. If team A has not reached maxPoints, the win goes to
         // team2Name.
         if (scoreA >= this.maxPoints) {
            winner = this.team1Name;
         } else {
            winner = this.team2Name;
         }

         // A name that was never set becomes the text "null".
         this.winnerName = String.valueOf(winner.getValue());
         String behavior = this.actionMaxPoints;
         // Any other actionMaxPoints, including the initial empty string, ends the game with only
         // scoreButtonsEnabled changed.
         if (Intrinsics.areEqual(behavior, "automatico")) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new NewGameAutomaticTask(this, false, null));
         } else if (Intrinsics.areEqual(behavior, "mostrar_mensagem")) {
            this.showWinnerDialog.postValue(true);
         }

      }
   }
}
