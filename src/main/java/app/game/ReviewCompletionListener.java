/*
 * Reacts to the end of a Play tasks Task without reading its result. It resets the HomeFragment
 * view model's request LiveData and, when the fragment still has a context, writes a boolean to
 * the default SharedPreferences.
 */
package app.game;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import br.com.alrelin.marcatento.ui.home.HomeFragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import wrappers.Holder;

/**
 * Completion of the in-app review request. A failed request opens no review flow; either way
 * the home screen's request flag is cleared and is_showed_review is set, so the request is not made
 * again when the screen is rebuilt, nor the game count that asks for it started again.
 */
public final class ReviewCompletionListener implements OnCompleteListener {
   public final Holder holder;
   public final int kind;
   public final Fragment fragment;

   public ReviewCompletionListener(Holder holder, int kind, Fragment fragment) {
      this.holder = holder;
      this.kind = kind;
      this.fragment = fragment;
   }

   /**
    * postValue queues the change for the main thread, so this works from whichever thread
    * completes the task; the fragment must be a HomeFragment, or the cast throws.
    */
   @Override
   public final void onComplete(Task task) {
      ((HomeFragment) this.fragment).getViewModel().requestReview.postValue(Boolean.FALSE);
      Context context = this.fragment.getContext();
      // A detached fragment has no context, and then the preference is not written.
      if (context != null) {
         PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("is_showed_review", true).apply();
      }
   }
}
