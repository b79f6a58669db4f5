/*
 * Captures the arguments of one of ten UI calls, among them the navigation bar, a section, a day
 * list, a selection list, sign-in status, a record card, an entry chooser and the theme picker,
 * and performs that call when invoked with a composer. The arguments live in four Object slots,
 * and invoke casts them back according to kind before appending the composer and the adjusted
 * flags. Two constructors take kind from the caller, and the other two fix it at 2 and 6.
 */
package app.notes.ui;

import account.AccountKt;

import appearance.AppearanceKt;

import c0.S0_2;

import calendar.CalendarKt;

import java.util.List;

import kotlinx.datetime.Instant;
import kotlinx.datetime.LocalDate;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import model.RecordData;
import model.SectionData;

import options.SelectedOption;

import records.RecordsKt;

import sections.SectionKt;

import selection.SelectionKt;

import status.StatusInfo;

import theme.ThemeMode;

public final class SwitchedComposable implements W9.e_2 {
    /**
     * The caller chooses this for the two general constructors; the List/LocalDate and u.w_2
     * constructors fix it at 2 and 6.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changedBits;

    /**
     * Third and fourth are typed here, matching the kinds whose case casts third to W9.c_2 and
     * fourth to a modifier, such as 0, 3 and 7.
     */
    public SwitchedComposable(Object first, Object second, W9.c_2 third, androidx.compose.ui.g_2 fourth, int changedBits, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changedBits = changedBits;
    }

    /**
     * The parameter order differs from the slot order: the second and third parameters land in
     * third and fourth, and the fourth lands in second.
     */
    public SwitchedComposable(Object first, Object third, Object fourth, Object second, int changedBits, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.changedBits = changedBits;
    }

    /**
     * The date goes to fourth and the first W9.c_2 to third, which is where case 2 reads them.
     */
    public SwitchedComposable(List days, LocalDate date, W9.c_2 third, W9.c_2 second, int changedBits) {
        this.kind = 2;
        this.first = days;
        this.fourth = date;
        this.third = third;
        this.second = second;
        this.changedBits = changedBits;
    }

    public SwitchedComposable(u.w_2 first, A9.b_2 entries, W9.a onClick, androidx.compose.ui.g_2 modifier, int changedBits) {
        this.kind = 6;
        this.first = first;
        this.third = entries;
        this.second = onClick;
        this.fourth = modifier;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        c0.l composer = (c0.l) composerArg;
        ((Integer) changedArg).getClass();
        // changedBits with bit 0 set passes through S0_2.a once, and every branch receives that
        // result; for example, 0x10 becomes 0x11 first.
        int flags = S0_2.a(this.changedBits | 1);
        // If a kind is paired with slot values that do not fit its case, the cast throws
        // ClassCastException here for non-null values, not when the object is built.
        switch (this.kind) {
            case 0:
                NavigationKt.AppNavigationBar(
                        (NavigationState) this.first,
                        (W9.c_2) this.third,
                        (androidx.compose.ui.g_2) this.fourth,
                        (N.f_2) this.second,
                        composer, flags);
                return J9.z_2.a;
            case 1:
                SectionKt.Section((SectionData) this.first, (String) this.third, (String) this.fourth, (W9.e_2) this.second, composer, flags);
                return J9.z_2.a;
            case 2:
                CalendarKt.DayList((List) this.first, (LocalDate) this.fourth, (W9.c_2) this.third, (W9.c_2) this.second, composer, flags);
                return J9.z_2.a;
            case 3:
                SelectionKt.SelectionList((List) this.first, (SelectedOption) this.second, (W9.c_2) this.third, (androidx.compose.ui.g_2) this.fourth, composer, flags);
                return J9.z_2.a;
            case 4:
                AccountKt.SignInStatus((StatusInfo) this.first, (Instant) this.third, (GoogleSignInAccount) this.fourth, (W9.a) this.second, composer, flags);
                return J9.z_2.a;
            case 5:
                RecordsKt.RecordCard((RecordData) this.first, (com.google.android.gms.internal.measurement.E_2) this.third, (androidx.compose.ui.g_2) this.fourth, (v0.g0_2) this.second, composer, flags);
                return J9.z_2.a;
            case 6:
                RecordsKt.EntryChooser((u.w_2) this.first, (A9.b_2) this.third, (W9.a) this.second, (androidx.compose.ui.g_2) this.fourth, composer, flags);
                return J9.z_2.a;
            case 7:
                AppearanceKt.ThemePicker((ThemeMode) this.first, (List) this.second, (W9.c_2) this.third, (androidx.compose.ui.g_2) this.fourth, composer, flags);
                return J9.z_2.a;
            case 8:
                W4.K_2.a((List) this.first, (W9.c_2) this.third, (W9.a) this.fourth, (W9.a) this.second, composer, flags);
                return J9.z_2.a;
            // Any kind outside 0–8 falls through to this branch and calls W4.Y_2.b.
            default:
                W4.Y_2.b((k2.a) this.first, (k2.n_2) this.third, (String) this.fourth, (x2.a) this.second, composer, flags);
                return J9.z_2.a;
        }
    }
}
