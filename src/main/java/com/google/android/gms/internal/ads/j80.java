package com.google.android.gms.internal.ads;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of home_fragment, in the order HomeFragment looks them up. */
public final class j80 {
    public final ConstraintLayout a;
    public final View b, c, d, e, f, g, h, i, j, k, l, m, n, o, p;

    public j80(ConstraintLayout root, View bottom, View team1Minus, View team1Sum, View team2Minus, View team2Sum,
               View guideline2, View morePointsTeam1, View morePointsTeam2, View rootBack, View separator, View top,
               View tvScoreTeam1, View tvScoreTeam2, View tvTeam1, View tvTeam2) {
        a = root;
        b = bottom;
        c = team1Minus;
        d = team1Sum;
        e = team2Minus;
        f = team2Sum;
        g = guideline2;
        h = morePointsTeam1;
        i = morePointsTeam2;
        j = rootBack;
        k = separator;
        l = top;
        m = tvScoreTeam1;
        n = tvScoreTeam2;
        o = tvTeam1;
        p = tvTeam2;
    }
}
