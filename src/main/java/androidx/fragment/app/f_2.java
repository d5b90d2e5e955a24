package androidx.fragment.app;

import android.content.Context;

import androidx.preference.PreferenceManager;

import tasks.CompletionListener;
import tasks.PendingTask;

import wrappers.Holder;

/**
 * Completion of the in-app review request (kind 2). A failed request opens no review flow; either way
 * is_showed_review is set, so the game count that asks for the review is not started again.
 */
public final class f_2 implements CompletionListener {
   public final Holder holder;
   public final int kind;
   public final Fragment fragment;

   public f_2(Holder holder, int kind, Fragment fragment) {
      this.holder = holder;
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onComplete(PendingTask task) {
      Context context = this.fragment.getContext();
      if (context != null) {
         PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("is_showed_review", true).apply();
      }
   }
}
