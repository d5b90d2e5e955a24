/*
 * Turns each observed value into an effect on the home fragment, with the effect chosen by the
 * fixed kind number given at construction. invoke casts the value and sends kinds 0, 1, 4 and 7 to
 * onNumberChanged, 8 and 9 to onTextChanged, 5 and 6 to addPoints on the fragment's GameViewModel,
 * and every other kind to onFlagChanged. The handlers read the fragment's binding, context,
 * activity and view model. Several of them write back into GameViewModel flags or into default
 * shared preferences. Most flag kinds act only on true, while kind 12 and the default kind also
 * act on false.
 */
package app.game;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import app.prefs.PrefsHelper;
import app.resources.ids.StringIds;

import br.com.alrelin.marcatento.ui.home.HomeFragment;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import databinding.HomeFragmentBinding;

import errors.ApiError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import logging.Logger;

import review.ReviewClient;

import service.ConnectorTask;
import service.ServiceConnector;

import wrappers.CompletionHook;
import wrappers.Holder;

/**
 * kind is final, so an instance keeps the same behavior for its whole life. A separate instance is
 * needed for each behavior.
 */
public final class HomeObserver extends Lambda implements Function1 {
   public final int kind;
   public final HomeFragment fragment;

   /**
    * super(1) declares the single argument that Function1.invoke takes.
    */
   public HomeObserver(HomeFragment fragment, int kind) {
      super(1);
      this.kind = kind;
      this.fragment = fragment;
   }

   /**
    * In every branch a null value throws NullPointerException at checkNotNull. In the default
    * branch this happens only after the first binding check passes.
    */
   public final void onFlagChanged(Boolean value) {
      switch (this.kind) {
      case 2: {
         Intrinsics.checkNotNull(value);
         if (value) {
            HomeFragment fragment = this.fragment;
            // Counts down the calls left before the next interstitial ad
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            // Example: if PrefsHelper.getInt returns 1, remaining is 0, which is saved and reaches
            // the show-or-load step. If it returns 3, then 2 is saved and nothing else happens on
            // this call.
            int remaining = PrefsHelper.getInt(5, context, "count_interstitial") - 1;
            Context prefsContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(prefsContext, "requireContext(...)");
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(prefsContext).edit();
            editor.putInt("count_interstitial", remaining);
            editor.apply();
            // When no ad is loaded yet, the counter is not reset here. It keeps dropping to -1, -2
            // and so on, and each later true value calls loadInterstitialAd again.
            if (remaining <= 0) {
               if (fragment.interstitialAd == null) {
                  fragment.loadInterstitialAd();
               } else {
                  Context resetContext = fragment.requireContext();
                  Intrinsics.checkNotNullExpressionValue(resetContext, "requireContext(...)");
                  SharedPreferences.Editor resetEditor = PreferenceManager.getDefaultSharedPreferences(resetContext).edit();
                  // The counter is reset before the ad is shown. After that, five more true values
                  // bring it back to 0.
                  resetEditor.putInt("count_interstitial", 5);
                  resetEditor.apply();
                  InterstitialAd ad = fragment.interstitialAd;
                  if (ad != null) {
                     ad.show(fragment.requireActivity());
                  }
               }
            }

            // Clearing the flag makes the next true a fresh trigger. A false value reaching this
            // kind passes the if and does nothing.
            fragment.getViewModel().countInterstitial.setValue(Boolean.FALSE);
         }

         return;
      }
      case 3: {
         Intrinsics.checkNotNull(value);
         if (value) {
            Fragment fragment = this.fragment;
            // getContext returns null when the fragment has no host. In that case no review is
            // requested and requestReview keeps its value.
            Context context = fragment.getContext();
            if (context != null) {
               // Requests the in-app review flow
               Context applicationContext = context.getApplicationContext();
               // The fragment's own context is used only when getApplicationContext returns null.
               Context reviewContext = applicationContext != null ? applicationContext : context;
               // The Holder carries this same client on to ReviewCompletionListener once the task
               // completes.
               Holder holder = new Holder(new ReviewClient(reviewContext));
               ReviewClient client = (ReviewClient) holder.value;
               Logger logger = ReviewClient.LOGGER;
               // The package name is logged before the service check, so this line appears whether
               // or not the request can go ahead.
               logger.info("requestInAppReview (%s)", client.packageName);
               Task task;
               // Without a service the task is already failed with ApiError(-1, 2). The completion
               // listener below still runs for it.
               if (client.service == null) {
                  logger.error("Play Store app is either not installed or not the official version");
                  task = Tasks.forException(new ApiError(-1, 2));
               } else {
                  TaskCompletionSource source = new TaskCompletionSource();
                  ServiceConnector connector = client.service;
                  ConnectorTask request = new ConnectorTask(client, source, source, 2);
                  // Under connector.lock, the source is added to pendingSources and given its
                  // completion hook before the connect task is posted. This way it is tracked
                  // before the handler can run the request.
                  synchronized (connector.lock) {
                     connector.pendingSources.add(source);
                     source.getTask().addOnCompleteListener(new CompletionHook(connector, source));
                  }

                  synchronized (connector.lock) {
                     // getAndIncrement counts this request on the connector. A previous count
                     // above zero only logs a debug line.
                     if (connector.connections.getAndIncrement() > 0) {
                        connector.logger.debug("Already connected to the service.");
                     }
                  }

                  // The connect task wraps the review request built above and runs later on the
                  // connector's handler. This method returns the pending task without waiting for
                  // it.
                  ConnectorTask connect = new ConnectorTask(connector, source, request, 0);
                  connector.handler().post(connect);
                  task = source.getTask();
               }

               Intrinsics.checkNotNullExpressionValue(task, "requestReviewFlow(...)");
               // Success and failure both go to ReviewCompletionListener. requestReview is not
               // cleared in this branch.
               task.addOnCompleteListener(new ReviewCompletionListener(holder, 2, fragment));
            }
         }

         return;
      }
      case 10: {
         Intrinsics.checkNotNull(value);
         if (value) {
            HomeFragment fragment = this.fragment;
            // The dialog is not cancelable, so only the nova_partida button closes it. winnerName
            // is filled into time_campeao.
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
            builder.setTitle(StringIds.fim_jogo);
            builder.setCancelable(false);
            builder.setMessage(fragment.getString(StringIds.time_campeao, fragment.getViewModel().winnerName));
            // The button action is DialogConfirmListener with 0. The kind 13 dialog uses the same
            // listener type with 1.
            builder.setPositiveButton(StringIds.nova_partida, new DialogConfirmListener(fragment, 0));
            builder.create().show();
         }

         return;
      }
      case 11: {
         Intrinsics.checkNotNull(value);
         if (value) {
            HomeFragment fragment = this.fragment;
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
               // Shows the same text as the kind 10 dialog as a long toast, and only while the
               // fragment has an activity.
               Toast.makeText(activity, fragment.getString(StringIds.fim_jogo) + "\n" + fragment.getString(StringIds.time_campeao, fragment.getViewModel().winnerName), Toast.LENGTH_LONG).show();
               GameViewModel viewModel = fragment.getViewModel();
               Boolean no = Boolean.FALSE;
               // postValue queues both false values for the main thread, so they apply after this
               // handler returns. When the activity is null, both flags stay as they were.
               viewModel.showWinnerToast.postValue(no);
               viewModel.showWinnerDialog.postValue(no);
            }
         }

         return;
      }
      case 12: {
         Intrinsics.checkNotNull(value);
         Fragment fragment = this.fragment;
         // A true value adds FLAG_KEEP_SCREEN_ON to the activity's window and a false value clears
         // it. With no activity or no window, neither happens.
         if (value) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
               Window window = activity.getWindow();
               if (window != null) {
                  window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
               }
            }
         } else {
            Activity activity = fragment.getActivity();
            if (activity != null) {
               Window window = activity.getWindow();
               if (window != null) {
                  window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
               }
            }
         }

         return;
      }
      case 13: {
         Intrinsics.checkNotNull(value);
         if (value.booleanValue()) {
            HomeFragment fragment = this.fragment;
            // Unlike the kind 10 dialog, this one can be cancelled and has a cancel button with a
            // null listener, which only dismisses it. showNewGameDialog is not reset here.
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
            builder.setTitle(StringIds.novo_jogo);
            builder.setMessage(fragment.getString(StringIds.novo_jogo_continuar));
            builder.setPositiveButton(StringIds.continuar, new DialogConfirmListener(fragment, 1));
            builder.setNegativeButton(StringIds.cancelar, null);
            builder.create().show();
         }

         return;
      }
      default: {
         // The flag enables or disables all four score buttons together. binding is read again and
         // checked before each button. A null binding throws UninitializedPropertyAccessException
         // naming binding, so the throw null after it is never reached.
         HomeFragment fragment = this.fragment;
         HomeFragmentBinding binding = fragment.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         View firstButton = binding.btnTeam1Minus;
         Intrinsics.checkNotNull(value);
         firstButton.setEnabled(value);
         binding = fragment.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         binding.btnTeam1Sum.setEnabled(value);
         binding = fragment.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         binding.btnTeam2Minus.setEnabled(value);
         binding = fragment.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         binding.btnTeam2Sum.setEnabled(value);
         return;
      }
      }
   }

   /**
    * Kind 0 paints the root background and kind 1 colors the text. Kind 4 writes team 1's score
    * text, and any other kind writes team 2's. For kinds 0 and 1 a null value throws at
    * checkNotNull, while kind 4 and the default show null as the text "null" through
    * String.valueOf.
    */
   public final void onNumberChanged(Integer value) {
      int kind = this.kind;
      HomeFragment fragment = this.fragment;
      HomeFragmentBinding binding;
      switch (kind) {
      case 0: {
         binding = fragment.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         View root = binding.root;
         Intrinsics.checkNotNull(value);
         root.setBackgroundColor(value);
         return;
      }
      case 1: {
         binding = fragment.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         TextView firstText = binding.tvScoreTeam1;
         Intrinsics.checkNotNull(value);
         firstText.setTextColor(value.intValue());
         binding = fragment.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         binding.tvScoreTeam2.setTextColor(value.intValue());
         binding = fragment.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         binding.tvTeam1.setTextColor(value.intValue());
         binding = fragment.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         binding.tvTeam2.setTextColor(value.intValue());
         binding = fragment.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         // The separator gets the text color as its background, so it is tinted the same as the
         // text.
         binding.separator.setBackgroundColor(value);
         return;
      }
      case 4: {
         binding = fragment.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         binding.tvScoreTeam1.setText(String.valueOf(value));
         return;
      }
      default: {
         binding = fragment.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         binding.tvScoreTeam2.setText(String.valueOf(value));
         return;
      }
      }
   }

   /**
    * Kind 8 sets team 1's label and any other kind sets team 2's. A null value is passed to
    * setText unchanged.
    */
   public final void onTextChanged(String value) {
      int kind = this.kind;
      HomeFragment fragment = this.fragment;
      HomeFragmentBinding binding;
      switch (kind) {
      case 8:
         binding = fragment.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         binding.tvTeam1.setText(value);
         return;
      default:
         binding = fragment.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         binding.tvTeam2.setText(value);
         return;
      }
   }

   /**
    * Dispatches by kind to the handler for that value type. A value of the wrong type throws
    * ClassCastException at the cast. Every path returns Unit.INSTANCE.
    */
   @Override
   public final Object invoke(Object value) {
      Object result;
      HomeFragment fragment = this.fragment;
      int kind = this.kind;
      // Kinds above 13 and negative kinds fall to the default and are handled as flags that enable
      // the score buttons.
      switch (kind) {
      case 0:
         this.onNumberChanged((Integer) value);
         result = Unit.INSTANCE;
         break;
      case 1:
         this.onNumberChanged((Integer) value);
         result = Unit.INSTANCE;
         break;
      case 2:
         this.onFlagChanged((Boolean) value);
         result = Unit.INSTANCE;
         break;
      case 3:
         this.onFlagChanged((Boolean) value);
         result = Unit.INSTANCE;
         break;
      case 4:
         this.onNumberChanged((Integer) value);
         result = Unit.INSTANCE;
         break;
      case 5: {
         // Any Number is accepted and truncated to int. Here kind is 5, so the second branch runs:
         // team1Score with team1Name, and team 1's extra points are hidden.
         int points = ((Number) value).intValue();
         if (kind != 5) {
            GameViewModel viewModel = fragment.getViewModel();
            viewModel.addPoints(viewModel.team2Score, viewModel.team2Name, points);
            fragment.hideMorePointsTeam2();
         } else {
            GameViewModel viewModel = fragment.getViewModel();
            viewModel.addPoints(viewModel.team1Score, viewModel.team1Name, points);
            fragment.hideMorePointsTeam1();
         }

         result = Unit.INSTANCE;
         break;
      }
      case 6: {
         // Here kind is 6, so the first branch runs: team2Score with team2Name, and team 2's
         // extra points are hidden.
         int points = ((Number) value).intValue();
         if (kind != 5) {
            GameViewModel viewModel = fragment.getViewModel();
            viewModel.addPoints(viewModel.team2Score, viewModel.team2Name, points);
            fragment.hideMorePointsTeam2();
         } else {
            GameViewModel viewModel = fragment.getViewModel();
            viewModel.addPoints(viewModel.team1Score, viewModel.team1Name, points);
            fragment.hideMorePointsTeam1();
         }

         result = Unit.INSTANCE;
         break;
      }
      case 7:
         this.onNumberChanged((Integer) value);
         result = Unit.INSTANCE;
         break;
      case 8:
         this.onTextChanged((String) value);
         result = Unit.INSTANCE;
         break;
      case 9:
         this.onTextChanged((String) value);
         result = Unit.INSTANCE;
         break;
      case 10:
         this.onFlagChanged((Boolean) value);
         result = Unit.INSTANCE;
         break;
      case 11:
         this.onFlagChanged((Boolean) value);
         result = Unit.INSTANCE;
         break;
      case 12:
         this.onFlagChanged((Boolean) value);
         result = Unit.INSTANCE;
         break;
      case 13:
         this.onFlagChanged((Boolean) value);
         result = Unit.INSTANCE;
         break;
      default:
         this.onFlagChanged((Boolean) value);
         result = Unit.INSTANCE;
      }

      return result;
   }
}
