/*
 * Captures the arguments of one of six UI calls (navigation item, option sheet, pattern card,
 * account card, editor panel, editor choices) and replays that call when invoked with a composer.
 * Each constructor fixes kind and spreads its arguments over the shared Object slots first to
 * fourth, plus flag and fifth. invoke casts the slots back according to kind and passes them in
 * each callee's own order. The slot a value lands in differs from constructor to constructor, so a
 * constructor and its switch case must change together.
 */
package app.notes.ui;

import account.AccountKt;

import android.net.Uri;

import c0.S0_2;

import domain.PatternInfo;

import editor.EditorKt;
import editor.EditorState;

import java.util.List;

import kotlinx.datetime.Instant;

import patterns.PatternComposables;

import sheets.SheetContent;
import sheets.SheetKt;

import status.StatusInfo;

public final class ContentComposable implements W9.e_2 {
    /**
     * Selects the branch in invoke; set only by the constructors, always to a value from 0 through
     * 5.
     */
    public final int kind;
    /**
     * Untyped slots whose meaning depends on kind; for example, second holds the Uri for kind 3
     * but the EditorState for kind 4.
     */
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final boolean flag;
    /**
     * Set by all six constructors and passed unchanged to every callee.
     */
    public final W9.a fifth;
    public final int changedBits;

    /**
     * Kind 3: the two strings go to first and third, so AccountCard receives text and then
     * secondText after the Uri.
     */
    public ContentComposable(Uri uri, String text, String secondText, Instant instant, boolean flag, W9.a fifth, int changedBits) {
        this.kind = 3;
        this.second = uri;
        this.first = text;
        this.third = secondText;
        this.fourth = instant;
        this.flag = flag;
        this.fifth = fifth;
        this.changedBits = changedBits;
    }

    public ContentComposable(EditorState state, StatusInfo status, String text, boolean flag, W9.c_2 fourth, W9.a fifth, int changedBits) {
        this.kind = 4;
        this.second = state;
        this.third = status;
        this.first = text;
        this.flag = flag;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changedBits = changedBits;
    }

    public ContentComposable(List list, String text, boolean flag, W9.c_2 third, W9.c_2 fourth, W9.a fifth, int changedBits) {
        this.kind = 5;
        this.second = list;
        this.first = text;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changedBits = changedBits;
    }

    /**
     * Kind 2: the three W9.a arguments sit in fifth, second and third, and PatternCard receives
     * them in that order.
     */
    public ContentComposable(boolean flag, PatternInfo pattern, W9.a fifth, W9.a second, W9.a third, androidx.compose.ui.g_2 modifier, int changedBits) {
        this.kind = 2;
        this.flag = flag;
        this.first = pattern;
        this.fifth = fifth;
        this.second = second;
        this.third = third;
        this.fourth = modifier;
        this.changedBits = changedBits;
    }

    public ContentComposable(boolean flag, W9.a fifth, String text, B0.e_2 icon, B0.e_2 secondIcon, androidx.compose.ui.g_2 modifier, int changedBits) {
        this.kind = 0;
        this.flag = flag;
        this.fifth = fifth;
        this.first = text;
        this.second = icon;
        this.third = secondIcon;
        this.fourth = modifier;
        this.changedBits = changedBits;
    }

    public ContentComposable(boolean flag, SheetContent content, List list, W9.a fifth, W9.a third, W9.c_2 fourth, int changedBits) {
        this.kind = 1;
        this.flag = flag;
        this.first = content;
        this.second = list;
        this.fifth = fifth;
        this.third = third;
        this.fourth = fourth;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        c0.l composer = (c0.l) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 of the stored changed bits is forced on before S0_2.a, so changedBits 6 becomes 7;
        // the result is the flags argument of every branch.
        int flags = S0_2.a(changedBits | 1);
        switch (this.kind) {
            case 0:
                NavigationKt.AppNavigationItem(flag, fifth, (String) first,
                        (B0.e_2) second, (B0.e_2) third,
                        (androidx.compose.ui.g_2) fourth, composer, flags);
                return J9.z_2.a;
            case 1:
                SheetKt.OptionSheet(flag, (SheetContent) first, (List) second, fifth,
                        (W9.a) third, (W9.c_2) fourth, composer, flags);
                return J9.z_2.a;
            case 2:
                PatternComposables.PatternCard(flag, (PatternInfo) first, fifth,
                        (W9.a) second, (W9.a) third,
                        (androidx.compose.ui.g_2) fourth, composer, flags);
                return J9.z_2.a;
            case 3:
                AccountKt.AccountCard((Uri) second, (String) first, (String) third,
                        (Instant) fourth, flag, fifth, composer, flags);
                return J9.z_2.a;
            case 4:
                EditorKt.EditorPanel((EditorState) second, (StatusInfo) third, (String) first, flag,
                        (W9.c_2) fourth, fifth, composer, flags);
                return J9.z_2.a;
            // Only kind 5, set by the List constructor, reaches this branch, since no constructor
            // assigns a kind outside 0 through 5.
            default:
                EditorKt.EditorChoices((List) second, (String) first, flag,
                        (W9.c_2) third, (W9.c_2) fourth, fifth, composer, flags);
                return J9.z_2.a;
        }
    }
}
