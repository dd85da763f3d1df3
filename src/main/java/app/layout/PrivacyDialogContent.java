package app.layout;

import a0.m2_2;

import androidx.compose.ui.platform.e1_2;
import androidx.compose.ui.platform.e2_2;

import com.google.android.gms.internal.ads.dl;
import com.google.android.gms.internal.measurement.e6_2;
import com.google.android.gms.internal.measurement.h3_2;
import com.secureline.vpnprivacy2023.R;

import p.b1_2;
import p.n2_2;

/**
 * Composable lambda with two variants: variant 0 re-invokes a list composable
 * with its captured arguments, variant 1 draws the dialog body.
 */
public final class PrivacyDialogContent extends jb.k_2 implements ib.n_2 {
    /**
     * latestVersion picks the variant and is set only by the constructor: 0 by the list
     * constructor, 1 by the dialog constructor. The other fields hold different types in each
     * variant, so every cast in renderContent has to match the constructor that filled the field.
     */
    public final int latestVersion;
    public final Object modifier;
    public final Object dslReceiver;
    public final Object value;
    public final boolean minVersion;
    public final Object currentValues;
    public final Object resource;
    public final Object conventionMapping;
    public final boolean dimensionValueSet;
    public final Object footerText;
    public final int changedFlags;
    public final int changedBits;

    public PrivacyDialogContent(l0.l_2 modifier, ListState title, s.z_2 body, boolean showCloseButton, s.e_2 onFirstClick, l0.a_2 onSecondClick, q.g_2 secondaryText, boolean useAltIcon, ib.k_2 footerText, int changedFlags, int changedBits) {
        // super(2) matches the two arguments that w receives: the composer and the changed bits.
        super(2);
        this.latestVersion = 0;
        this.modifier = modifier;
        this.dslReceiver = title;
        this.value = body;
        this.minVersion = showCloseButton;
        this.currentValues = onFirstClick;
        this.resource = onSecondClick;
        this.conventionMapping = secondaryText;
        this.dimensionValueSet = useAltIcon;
        this.footerText = footerText;
        this.changedFlags = changedFlags;
        this.changedBits = changedBits;
    }

    /**
     * In this variant the first argument decides whether the close icon is drawn, and the argument
     * named modifier turns on single-button mode. The two int arguments end up in changedFlags and
     * changedBits.
     */
    public PrivacyDialogContent(boolean useAltIcon, ib.a_2 showCloseButton, int onCloseClick, String body, int onFirstClick, String secondaryText, ib.a_2 footer, boolean modifier, ib.a_2 conventionMapping, String doFirst, String doLast) {
        super(2);
        this.latestVersion = 1;
        this.minVersion = useAltIcon;
        this.modifier = showCloseButton;
        this.changedFlags = onCloseClick;
        this.dslReceiver = body;
        this.changedBits = onFirstClick;
        this.value = secondaryText;
        this.currentValues = footer;
        this.dimensionValueSet = modifier;
        this.resource = conventionMapping;
        this.conventionMapping = doFirst;
        this.footerText = doLast;
    }

    public final void renderContent(a0.i_2 composer, int changed) {
        switch (this.latestVersion) {
            case 0:
                // Bit 0 is set on the stored changedFlags before they are forwarded. changedBits
                // passes through unchanged.
                zd.x_2.c((l0.l_2) this.modifier, (ListState) this.dslReceiver, (s.z_2) this.value, this.minVersion, (s.e_2) this.currentValues, (l0.a_2) this.resource, (q.g_2) this.conventionMapping, this.dimensionValueSet, (ib.k_2) this.footerText, composer, b5.i_2.R(this.changedFlags | 1), this.changedBits);
                break;
            default: {
                // The body may be skipped only when the masked changed bits equal 2 and
                // composerImpl.y() also holds. Any other value always redraws.
                if ((changed & 11) == 2) {
                    a0.y_2 composerImpl = (a0.y_2) composer;
                    if (composerImpl.y()) {
                        composerImpl.R();
                        return;
                    }
                }
                l0.i_2 baseModifier = l0.i_2.a;
                l0.l_2 sizedModifier = s.i0_2.j(s.i0_2.e(baseModifier, 0.813f));
                l0.l_2 backgroundModifier = qb.d0_2.i(sizedModifier, dl.n(new ya.f_2(Float.valueOf(0.0f), new q0.p_2(androidx.compose.ui.graphics.a_2.c(4294831068L))), new ya.f_2(Float.valueOf(1.0f), new q0.p_2(androidx.compose.ui.graphics.a_2.c(4290039789L)))), w.e_2.a(32));
                l0.d_2 columnAlignment = f5.b_2.a0;
                ib.a_2 onDismiss = (ib.a_2) this.modifier;
                String title = (String) this.dslReceiver;
                String message = (String) this.value;
                ib.a_2 onConfirm = (ib.a_2) this.currentValues;
                ib.a_2 onCancel = (ib.a_2) this.resource;
                String confirmText = (String) this.conventionMapping;
                String cancelText = (String) this.footerText;
                a0.y_2 composerImpl = (a0.y_2) composer;
                // Each V(key) opens a group that a later r(...) closes. The column, its node and
                // its content group are closed by the calls at the end of this method, so adding
                // or removing a group here needs a matching close there.
                composerImpl.V(-483455358);
                d1.v_2 columnPolicy = s.r_2.a(columnAlignment, composerImpl);
                composerImpl.V(-1323940314);
                m2_2 densityLocal = e1_2.e;
                v1.b_2 density = (v1.b_2) composerImpl.k(densityLocal);
                m2_2 layoutDirectionLocal = e1_2.k;
                v1.i_2 layoutDirection = (v1.i_2) composerImpl.k(layoutDirectionLocal);
                m2_2 viewConfigurationLocal = e1_2.p_3;
                e2_2 viewConfiguration = (e2_2) composerImpl.k(viewConfigurationLocal);
                b1_2 nodeFactory = f1.g_2.b;
                h0.b_2 columnContent = androidx.compose.ui.layout.a_2.g(backgroundModifier);
                // Nodes are emitted only when composerImpl.a is an a0.c_2. Otherwise b5.i_2.C() is
                // called and, if it returns, throw null ends rendering with a
                // NullPointerException. The same check repeats before each nested node.
                boolean hasApplier = composerImpl.a instanceof a0.c_2;
                if (!hasApplier) {
                    b5.i_2.C();
                    throw null;
                }
                composerImpl.Y();
                // A new node is created from nodeFactory only while composerImpl.L is set.
                // Otherwise j0() is called instead.
                if (composerImpl.L) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.j0();
                }
                composerImpl.x = false;
                n2_2 setMeasurePolicy = f1.g_2.e;
                b5.i_2.P(composerImpl, columnPolicy, setMeasurePolicy);
                n2_2 setDensity = f1.g_2.d;
                b5.i_2.P(composerImpl, density, setDensity);
                n2_2 setLayoutDirection = f1.g_2.f;
                b5.i_2.P(composerImpl, layoutDirection, setLayoutDirection);
                n2_2 setViewConfiguration = f1.g_2.g;
                p4.h_2.q(0, columnContent, p4.h_2.i(composerImpl, viewConfiguration, setViewConfiguration, composerImpl), composerImpl, 2058660585);
                g9.e_2 emptyMarker = b5.c_2.b;
                // minVersion decides between the clickable close icon and a spacer of 35 in its
                // place.
                if (this.minVersion) {
                    composerImpl.V(-151263314);
                    t0.b_2 closePainter = m7.a_2.L(R.mipmap.close, composerImpl);
                    float closeSize = 15;
                    l0.l_2 closeModifier = s.i0_2.h(a5.d_2.G0(baseModifier, 0.0f, closeSize, 25, 0.0f, 9), closeSize);
                    l0.d_2 endAlignment = f5.b_2.b0;
                    l0.l_2 alignedCloseModifier = closeModifier.f(new s.v_2(endAlignment));
                    // The dismiss action is kept in the composer's slot. It is rebuilt only when
                    // e(onDismiss) reports a change or the slot still holds emptyMarker, so the
                    // same handler instance survives recompositions with an unchanged callback.
                    composerImpl.V(1157296644);
                    boolean dismissChanged = composerImpl.e(onDismiss);
                    Object dismissAction = composerImpl.B();
                    if (dismissChanged || dismissAction == emptyMarker) {
                        dismissAction = new p.e0_2(onDismiss, 8);
                        composerImpl.h0(dismissAction);
                    }
                    composerImpl.r(false);
                    zd.x_2.b(closePainter, "", jb.i_2.C(alignedCloseModifier, (ib.a_2) dismissAction), null, null, 0.0f, null, composerImpl, 56, 120);
                    composerImpl.r(false);
                } else {
                    composerImpl.V(-151262799);
                    a5.d_2.b(s.i0_2.h(baseModifier, 35), composerImpl, 6);
                    composerImpl.r(false);
                }
                long textColor = q0.p_2.b;
                o1.v_2 textFont = na.d_2.b;
                j1.a0_2 titleStyle = new j1.a0_2(textColor, h3_2.i(14), null, null, textFont, 0L, null, null, 0L, 4194268);
                // changedBits packs three bits per argument of the caller. Shifting and masking
                // with 0xe moves one argument's bits down to bits 1–3, the slot of each text
                // call's first argument. For the title, >> 3 takes bits 4–6; the message, cancel
                // and confirm texts use shifts of 6, 15 and 18.
                int textChanged = this.changedBits;
                androidx.compose.material3.f_2.a(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, textChanged >> 3 & 0xe, 0, 65534);
                a5.d_2.b(s.i0_2.h(baseModifier, 25), composerImpl, 6);
                j1.a0_2 messageStyle = new j1.a0_2(textColor, h3_2.i(14), null, null, na.d_2.a, 0L, null, null, 0L, 4194268);
                float horizontalPadding = 20;
                // Besides the message's bits, 0x30 sets bits 4 and 5, the slot of the second
                // argument, which carries the padded full-width modifier.
                androidx.compose.material3.f_2.a(message, s.i0_2.f(a5.d_2.F0(baseModifier, horizontalPadding, 0.0f, 2)), 0L, 0L, null, null, null, 0L, null, new u1.k_2(3), 0L, 0, false, 0, 0, null, messageStyle, composerImpl, textChanged >> 6 & 0xe | 0x30, 0, 65020);
                a5.d_2.b(s.i0_2.h(baseModifier, 43), composerImpl, 6);
                l0.l_2 rowModifier = s.i0_2.f(a5.d_2.F0(baseModifier, 15, 0.0f, 2));
                composerImpl.V(693286680);
                d1.v_2 rowPolicy = s.e0_2.a(f5.b_2.X, composerImpl);
                composerImpl.V(-1323940314);
                v1.b_2 rowDensity = (v1.b_2) composerImpl.k(densityLocal);
                v1.i_2 rowLayoutDirection = (v1.i_2) composerImpl.k(layoutDirectionLocal);
                e2_2 rowViewConfiguration = (e2_2) composerImpl.k(viewConfigurationLocal);
                h0.b_2 rowContent = androidx.compose.ui.layout.a_2.g(rowModifier);
                if (!hasApplier) {
                    b5.i_2.C();
                    throw null;
                }
                composerImpl.Y();
                if (composerImpl.L) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.j0();
                }
                composerImpl.x = false;
                p4.h_2.q(0, rowContent, p4.h_2.j(composerImpl, rowPolicy, setMeasurePolicy, composerImpl, rowDensity, setDensity, composerImpl, rowLayoutDirection, setLayoutDirection, composerImpl, rowViewConfiguration, setViewConfiguration, composerImpl), composerImpl, 2058660585);
                g5.n_2 rowScope = g5.n_2.O;
                float buttonHeight = 40;
                l0.l_2 confirmModifier = s.f0_2.b(rowScope, s.i0_2.f(s.i0_2.g(baseModifier, buttonHeight)));
                composerImpl.V(511388516);
                // The non-short-circuit | makes both e(...) calls run every time. With || a change
                // in onConfirm would skip the onDismiss comparison.
                boolean confirmChanged = composerImpl.e(onConfirm) | composerImpl.e(onDismiss);
                Object confirmAction = composerImpl.B();
                if (confirmChanged || confirmAction == emptyMarker) {
                    // The last argument of oa.a_2 tells the confirm action (0) apart from the
                    // cancel action (1). Both also receive onDismiss.
                    confirmAction = new oa.a_2(onConfirm, onDismiss, 0);
                    composerImpl.h0(confirmAction);
                }
                composerImpl.r(false);
                l0.l_2 clickableConfirm = jb.i_2.C(confirmModifier, (ib.a_2) confirmAction);
                l0.f_2 centerAlignment = f5.b_2.S;
                composerImpl.V(733328855);
                d1.v_2 confirmPolicy = s.o_2.c(centerAlignment, composerImpl);
                composerImpl.V(-1323940314);
                v1.b_2 confirmDensity = (v1.b_2) composerImpl.k(densityLocal);
                v1.i_2 confirmLayoutDirection = (v1.i_2) composerImpl.k(layoutDirectionLocal);
                e2_2 confirmViewConfiguration = (e2_2) composerImpl.k(viewConfigurationLocal);
                h0.b_2 confirmContent = androidx.compose.ui.layout.a_2.g(clickableConfirm);
                if (!hasApplier) {
                    b5.i_2.C();
                    throw null;
                }
                composerImpl.Y();
                if (composerImpl.L) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.j0();
                }
                composerImpl.x = false;
                p4.h_2.q(0, confirmContent, p4.h_2.j(composerImpl, confirmPolicy, setMeasurePolicy, composerImpl, confirmDensity, setDensity, composerImpl, confirmLayoutDirection, setLayoutDirection, composerImpl, confirmViewConfiguration, setViewConfiguration, composerImpl), composerImpl, 2058660585);
                // singleButton also swaps the confirm background image between but_tc and
                // but_tc_two.
                boolean singleButton = this.dimensionValueSet;
                zd.x_2.b(m7.a_2.L(!singleButton ? R.mipmap.but_tc : R.mipmap.but_tc_two, composerImpl), "", s.i0_2.d(), null, null, 0.0f, null, composerImpl, 440, 120);
                androidx.compose.material3.f_2.a(confirmText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new j1.a0_2(q0.p_2.c, h3_2.i(13), null, null, textFont, 0L, null, null, 0L, 4194268), composerImpl, textChanged >> 18 & 0xe, 0, 65534);
                e6_2.r(composerImpl, false, true, false, false);
                composerImpl.V(-151261106);
                // The second button is only shown when not in single-button mode
                if (!singleButton) {
                    // A spacer of 5 separates the two buttons.
                    a5.d_2.b(s.i0_2.h(baseModifier, 5), composerImpl, 6);
                    l0.l_2 cancelModifier = qb.d0_2.j(s.f0_2.b(rowScope, s.i0_2.f(s.i0_2.g(baseModifier, buttonHeight))), androidx.compose.ui.graphics.a_2.c(4293324279L), w.e_2.a(horizontalPadding));
                    composerImpl.V(511388516);
                    boolean cancelChanged = composerImpl.e(onCancel) | composerImpl.e(onDismiss);
                    Object cancelAction = composerImpl.B();
                    if (cancelChanged || cancelAction == emptyMarker) {
                        cancelAction = new oa.a_2(onCancel, onDismiss, 1);
                        composerImpl.h0(cancelAction);
                    }
                    composerImpl.r(false);
                    l0.l_2 clickableCancel = jb.i_2.C(cancelModifier, (ib.a_2) cancelAction);
                    composerImpl.V(733328855);
                    d1.v_2 cancelPolicy = s.o_2.c(centerAlignment, composerImpl);
                    composerImpl.V(-1323940314);
                    v1.b_2 cancelDensity = (v1.b_2) composerImpl.k(densityLocal);
                    v1.i_2 cancelLayoutDirection = (v1.i_2) composerImpl.k(layoutDirectionLocal);
                    e2_2 cancelViewConfiguration = (e2_2) composerImpl.k(viewConfigurationLocal);
                    h0.b_2 cancelContent = androidx.compose.ui.layout.a_2.g(clickableCancel);
                    if (!hasApplier) {
                        b5.i_2.C();
                        throw null;
                    }
                    composerImpl.Y();
                    if (composerImpl.L) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.j0();
                    }
                    composerImpl.x = false;
                    cancelContent.u(p4.h_2.j(composerImpl, cancelPolicy, setMeasurePolicy, composerImpl, cancelDensity, setDensity, composerImpl, cancelLayoutDirection, setLayoutDirection, composerImpl, cancelViewConfiguration, setViewConfiguration, composerImpl), composerImpl, 0);
                    composerImpl.V(2058660585);
                    androidx.compose.material3.f_2.a(cancelText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new j1.a0_2(na.a_2.a, h3_2.i(13), null, null, textFont, 0L, null, null, 0L, 4194268), composerImpl, textChanged >> 15 & 0xe, 0, 65534);
                    e6_2.r(composerImpl, false, true, false, false);
                }
                // These closes end the button box and row groups. Together with the calls below,
                // they must mirror the V(...) calls above in reverse order.
                e6_2.r(composerImpl, false, false, true, false);
                composerImpl.r(false);
                // A trailing spacer of horizontalPadding (20) is the last child of the column.
                a5.d_2.b(s.i0_2.h(baseModifier, horizontalPadding), composerImpl, 6);
                composerImpl.r(false);
                composerImpl.r(true);
                composerImpl.r(false);
                composerImpl.r(false);
                break;
            }
        }
    }

    @Override
    public final Object w(Object p1, Object p2) {
        a0.i_2 composer = (a0.i_2) p1;
        int changed = ((Number) p2).intValue();
        ya.o_2 unit = ya.o_2.a;
        // Both variants go through renderContent, which branches on latestVersion itself. Unit is
        // always returned.
        switch (this.latestVersion) {
            case 0:
                renderContent(composer, changed);
                return unit;
            default:
                renderContent(composer, changed);
                return unit;
        }
    }
}
