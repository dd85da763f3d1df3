/*
 * Packs two composable bodies into one Function2, so either can be passed where Compose expects a
 * (Composer, changed) lambda. invoke unpacks the composer and the changed bits and hands them to
 * renderContent, which switches on variant. Variant 0 forwards the stored list arguments to
 * LazyColumn. Variant 1 emits a column node with a gradient background, a close icon or a spacer,
 * title and message texts, and a row with a confirm button and, unless singleButton is set, a
 * cancel button. Click handlers are kept in composer slots, and the groups renderContent opens are
 * closed in reverse order before it returns.
 */
package app.layout;

import androidx.compose.runtime.ProvidableCompositionLocal;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerImpl;
import compiled.CompiledCalls;
import com.secureline.vpnprivacy2023.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda with two variants: variant 0 re-invokes a list composable
 * with its captured arguments, variant 1 draws the dialog body.
 */
public final class PrivacyDialogContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * variant is set only by the constructor: 0 by the list constructor, 1 by the dialog
     * constructor. The other fields hold different types in each variant (each name gives the list
     * use, then the dialog use), so every cast in renderContent has to match the constructor that
     * filled the field.
     */
    public final int variant;
    public final Object modifierOrOnDismiss;
    public final Object stateOrTitle;
    public final Object paddingOrMessage;
    public final boolean reverseLayoutOrShowClose;
    public final Object arrangementOrOnConfirm;
    public final Object alignmentOrOnCancel;
    public final Object flingOrConfirmText;
    public final boolean scrollEnabledOrSingleButton;
    public final Object contentOrCancelText;
    /**
     * changedFlags and changedBits hold the two int arguments of either constructor. Variant 0
     * forwards both to LazyColumn, and variant 1 slices changedBits into the flags of its four
     * texts.
     */
    public final int changedFlags;
    public final int changedBits;

    /**
     * Fixes variant at 0 and stores each LazyColumn argument in the field whose name begins with
     * its list meaning, in the same order as the parameters.
     */
    public PrivacyDialogContent(Modifier modifier, androidx.compose.foundation.lazy.LazyListState state, androidx.compose.foundation.layout.PaddingValues contentPadding, boolean reverseLayout, androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement, androidx.compose.ui.Alignment.Horizontal horizontalAlignment, androidx.compose.foundation.gestures.FlingBehavior flingBehavior, boolean userScrollEnabled, kotlin.jvm.functions.Function1 content, int changedFlags, int changedBits) {
        // super(2) matches the two arguments that invoke receives: the composer and the changed bits.
        super(2);
        this.variant = 0;
        this.modifierOrOnDismiss = modifier;
        this.stateOrTitle = state;
        this.paddingOrMessage = contentPadding;
        this.reverseLayoutOrShowClose = reverseLayout;
        this.arrangementOrOnConfirm = verticalArrangement;
        this.alignmentOrOnCancel = horizontalAlignment;
        this.flingOrConfirmText = flingBehavior;
        this.scrollEnabledOrSingleButton = userScrollEnabled;
        this.contentOrCancelText = content;
        this.changedFlags = changedFlags;
        this.changedBits = changedBits;
    }

    /**
     * In this variant showClose decides whether the close icon is drawn, and singleButton turns on
     * single-button mode. The two int arguments end up in changedFlags and changedBits.
     */
    public PrivacyDialogContent(boolean showClose, Function0 onDismiss, int changedFlags, String title, int changedBits, String message, Function0 onConfirm, boolean singleButton, Function0 onCancel, String confirmText, String cancelText) {
        super(2);
        // Parameter order differs from field order here: the third argument fills changedFlags and
        // the fifth fills changedBits, between the title and message strings.
        this.variant = 1;
        this.reverseLayoutOrShowClose = showClose;
        this.modifierOrOnDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.stateOrTitle = title;
        this.changedBits = changedBits;
        this.paddingOrMessage = message;
        this.arrangementOrOnConfirm = onConfirm;
        this.scrollEnabledOrSingleButton = singleButton;
        this.alignmentOrOnCancel = onCancel;
        this.flingOrConfirmText = confirmText;
        this.contentOrCancelText = cancelText;
    }

    /**
     * invoke calls this for both variants. Any variant other than 0 falls into the dialog branch,
     * so a new variant needs its own case before default.
     */
    public final void renderContent(androidx.compose.runtime.Composer composer, int changed) {
        switch (this.variant) {
            case 0:
                // Variant 0 ignores the changed argument. It forwards its own changedFlags with
                // bit 0 forced on, passed through updateChangedFlags, and changedBits as stored.
                // The other arguments are cast back to the types the list constructor stored.
                androidx.compose.foundation.lazy.LazyDslKt.LazyColumn((Modifier) this.modifierOrOnDismiss, (androidx.compose.foundation.lazy.LazyListState) this.stateOrTitle, (androidx.compose.foundation.layout.PaddingValues) this.paddingOrMessage, this.reverseLayoutOrShowClose, (androidx.compose.foundation.layout.Arrangement.Vertical) this.arrangementOrOnConfirm, (androidx.compose.ui.Alignment.Horizontal) this.alignmentOrOnCancel, (androidx.compose.foundation.gestures.FlingBehavior) this.flingOrConfirmText, this.scrollEnabledOrSingleButton, (kotlin.jvm.functions.Function1) this.contentOrCancelText, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedBits);
                break;
            default: {
                // The body may be skipped only when the masked changed bits equal 2 and
                // the composer is skipping. Any other value always redraws.
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Modifier.Companion is the empty modifier chain. Every child modifier below
                // starts from it, not from the dialog's background chain.
                Modifier baseModifier = Modifier.Companion;
                // The dialog takes 0.813 of the available width and wraps its height, centred
                // vertically. The false argument is wrapContentHeight's unbounded flag.
                Modifier sizedModifier = androidx.compose.foundation.layout.SizeKt.wrapContentHeight(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(baseModifier, 0.813f), androidx.compose.ui.Alignment.Companion.getCenterVertically(), false);
                // The sized chain gets a vertical gradient between two fixed colors behind the
                // shape from roundedShape(32), at alpha 1.0f. The result becomes the column node's
                // modifier through modifierMaterializerOf.
                Modifier backgroundModifier = androidx.compose.foundation.BackgroundKt.background(sizedModifier, DialogCalls.verticalGradient(androidx.compose.ui.graphics.ColorKt.Color(4294831068L), androidx.compose.ui.graphics.ColorKt.Color(4290039789L)), DialogCalls.roundedShape(32), 1.0f);
                androidx.compose.ui.Alignment.Horizontal columnAlignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
                // These casts read the fields as the dialog constructor filled them. Only variant
                // 1 reaches this branch, so the types match.
                Function0 onDismiss = (Function0) this.modifierOrOnDismiss;
                String title = (String) this.stateOrTitle;
                String message = (String) this.paddingOrMessage;
                Function0 onConfirm = (Function0) this.arrangementOrOnConfirm;
                Function0 onCancel = (Function0) this.alignmentOrOnCancel;
                String confirmText = (String) this.flingOrConfirmText;
                String cancelText = (String) this.contentOrCancelText;
                // The dialog branch needs ComposerImpl methods such as startReplaceableGroup and
                // createNode, so the composer is cast once and reused for every child.
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Each startReplaceableGroup(key) opens a group that a later end call closes. The column, its node and
                // its content group are closed by the calls at the end of this method, so adding
                // or removing a group here needs a matching close there.
                composerImpl.startReplaceableGroup(-483455358);
                // The column stacks its children from the top and centres them horizontally. Its
                // measure policy is written to the node below.
                androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), columnAlignment, composerImpl, 0);
                composerImpl.startReplaceableGroup(-1323940314);
                // Density, layout direction and view configuration are read from composition
                // locals here. They are consumed again for the row and for each button box and
                // written into that node.
                ProvidableCompositionLocal densityLocal = CompositionLocalsKt.getLocalDensity();
                androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) composerImpl.consume(densityLocal);
                ProvidableCompositionLocal layoutDirectionLocal = CompositionLocalsKt.getLocalLayoutDirection();
                androidx.compose.ui.unit.LayoutDirection layoutDirection = (androidx.compose.ui.unit.LayoutDirection) composerImpl.consume(layoutDirectionLocal);
                ProvidableCompositionLocal viewConfigurationLocal = CompositionLocalsKt.getLocalViewConfiguration();
                ViewConfiguration viewConfiguration = (ViewConfiguration) composerImpl.consume(viewConfigurationLocal);
                // nodeFactory builds a ComposeUiNode and is reused for the column, the row and
                // both button boxes.
                Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                // columnContent is the materializer of the background chain, and startContent
                // receives it together with the updated node.
                kotlin.jvm.functions.Function3 columnContent = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(backgroundModifier);
                // Nodes are emitted only when the composer's applier is an Applier. Otherwise
                // invalidApplier() is called and, if it returns, throw null ends rendering with a
                // NullPointerException. The same check repeats before each nested node.
                boolean hasApplier = composerImpl.getApplier() instanceof androidx.compose.runtime.Applier;
                if (!hasApplier) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                    throw null;
                }
                // The column node opened here stays open while all children are emitted and is
                // closed by the endNode call near the end of this branch.
                composerImpl.startReusableNode();
                // A new node is created from nodeFactory only while the composer is inserting.
                // Otherwise useNode() is called instead.
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                composerImpl.disableReusing();
                // The four ComposeUiNode setters are fetched once and reused for every node. The
                // column sets measure policy, density and layout direction one by one, while the
                // row and the boxes pass all four value and setter pairs to one updateNode call.
                Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                CompiledCalls.set(composerImpl, columnPolicy, setMeasurePolicy);
                Function2 setDensity = androidx.compose.ui.node.ComposeUiNode.Companion.getSetDensity();
                CompiledCalls.set(composerImpl, density, setDensity);
                Function2 setLayoutDirection = androidx.compose.ui.node.ComposeUiNode.Companion.getSetLayoutDirection();
                CompiledCalls.set(composerImpl, layoutDirection, setLayoutDirection);
                Function2 setViewConfiguration = androidx.compose.ui.node.ComposeUiNode.Companion.getSetViewConfiguration();
                CompiledCalls.startContent(0, columnContent, CompiledCalls.updateNode(composerImpl, viewConfiguration, setViewConfiguration, composerImpl), composerImpl, 2058660585);
                // emptyMarker is the composer's empty value. A remembered slot still equal to it
                // has never been written, and that is how each action below gets built on first
                // composition.
                Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
                // showClose decides between the clickable close icon and a spacer of 35 in its
                // place.
                if (this.reverseLayoutOrShowClose) {
                    // The two branches open groups with different keys, so toggling showClose
                    // swaps the group instead of reusing the other branch's slots.
                    composerImpl.startReplaceableGroup(-151263314);
                    androidx.compose.ui.graphics.painter.Painter closePainter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.mipmap.close, composerImpl, 0);
                    // The icon comes from R.mipmap.close. closeSize (15) serves both as one of the
                    // padding values and as the icon's size, and the result is aligned to the
                    // column's end.
                    float closeSize = 15;
                    Modifier closeModifier = DialogCalls.size(DialogCalls.padding(baseModifier, 0.0f, closeSize, 25, 0.0f), closeSize);
                    androidx.compose.ui.Alignment.Horizontal endAlignment = androidx.compose.ui.Alignment.Companion.getEnd();
                    Modifier alignedCloseModifier = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE.align(closeModifier, endAlignment);
                    // The dismiss action is kept in the composer's slot. It is rebuilt only when
                    // changed(onDismiss) reports a change or the slot still holds emptyMarker, so the
                    // same handler instance survives recompositions with an unchanged callback.
                    composerImpl.startReplaceableGroup(1157296644);
                    boolean dismissChanged = composerImpl.changed(onDismiss);
                    Object dismissAction = composerImpl.rememberedValue();
                    if (dismissChanged || dismissAction == emptyMarker) {
                        dismissAction = new DialogCloseAction(onDismiss, 8);
                        composerImpl.updateRememberedValue(dismissAction);
                    }
                    composerImpl.endReplaceableGroup();
                    // The icon has an empty content description, and a tap on it invokes the
                    // remembered DialogCloseAction.
                    androidx.compose.foundation.ImageKt.Image(closePainter, "", DialogCalls.clickable(alignedCloseModifier, (Function0) dismissAction), null, null, 0.0f, null, composerImpl, 56, 120);
                    composerImpl.endReplaceableGroup();
                } else {
                    composerImpl.startReplaceableGroup(-151262799);
                    androidx.compose.foundation.layout.SpacerKt.Spacer(DialogCalls.size(baseModifier, 35), composerImpl, 6);
                    composerImpl.endReplaceableGroup();
                }
                long textColor = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L);
                // textFont is used for the title and both button labels, and the message uses
                // theme.AppFonts.body instead. Title and message share textColor and size 14.
                androidx.compose.ui.text.font.FontFamily textFont = theme.AppFonts.title;
                androidx.compose.ui.text.TextStyle titleStyle = DialogCalls.textStyle(textColor, 14, textFont);
                int textChanged = this.changedBits;
                // The title's flags come from changedBits shifted right by 3 and masked with 0xe.
                // For changedBits 48 (0x30): 48 >> 3 = 6, and 6 & 14 = 6.
                DialogCalls.text(title, Modifier.Companion, 0, titleStyle, composerImpl, textChanged >> 3 & 0xe);
                androidx.compose.foundation.layout.SpacerKt.Spacer(DialogCalls.size(baseModifier, 25), composerImpl, 6);
                androidx.compose.ui.text.TextStyle messageStyle = DialogCalls.textStyle(textColor, 14, theme.AppFonts.body);
                float horizontalPadding = 20;
                // The message fills the width inside horizontalPadding (20). Its flags are
                // changedBits >> 6 & 0xe with 0x30 ORed in, so for changedBits 0 they come to 0x30
                // (48).
                DialogCalls.text(message, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(DialogCalls.padding(baseModifier, horizontalPadding, 0.0f), 1.0f), 3, messageStyle, composerImpl, textChanged >> 6 & 0xe | 0x30);
                androidx.compose.foundation.layout.SpacerKt.Spacer(DialogCalls.size(baseModifier, 43), composerImpl, 6);
                // The button row spans the full width inside padding of 15. Its children are
                // packed from the start and centred vertically.
                Modifier rowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(DialogCalls.padding(baseModifier, 15, 0.0f), 1.0f);
                composerImpl.startReplaceableGroup(693286680);
                androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), androidx.compose.ui.Alignment.Companion.getCenterVertically(), composerImpl, 0);
                composerImpl.startReplaceableGroup(-1323940314);
                androidx.compose.ui.unit.Density rowDensity = (androidx.compose.ui.unit.Density) composerImpl.consume(densityLocal);
                androidx.compose.ui.unit.LayoutDirection rowLayoutDirection = (androidx.compose.ui.unit.LayoutDirection) composerImpl.consume(layoutDirectionLocal);
                ViewConfiguration rowViewConfiguration = (ViewConfiguration) composerImpl.consume(viewConfigurationLocal);
                kotlin.jvm.functions.Function3 rowContent = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(rowModifier);
                if (!hasApplier) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                    throw null;
                }
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                composerImpl.disableReusing();
                CompiledCalls.startContent(0, rowContent, CompiledCalls.updateNode(composerImpl, rowPolicy, setMeasurePolicy, composerImpl, rowDensity, setDensity, composerImpl, rowLayoutDirection, setLayoutDirection, composerImpl, rowViewConfiguration, setViewConfiguration, composerImpl), composerImpl, 2058660585);
                androidx.compose.foundation.layout.RowScope rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
                float buttonHeight = 40;
                // Confirm and cancel both take weight 1 with fill true and height 40. With both
                // shown, they split the width left after the 5-wide spacer equally: in a 300-wide
                // row each gets (300 - 5) / 2 = 147.5. Alone, confirm takes the whole row.
                Modifier confirmModifier = rowScope.weight(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(DialogCalls.height(baseModifier, buttonHeight), 1.0f), 1.0f, true);
                // This uses the same remember pattern as the dismiss action but is keyed on two
                // callbacks, so a change to either one rebuilds the handler.
                composerImpl.startReplaceableGroup(511388516);
                // The non-short-circuit | makes both changed(...) calls run every time. With || a change
                // in onConfirm would skip the onDismiss comparison.
                boolean confirmChanged = composerImpl.changed(onConfirm) | composerImpl.changed(onDismiss);
                Object confirmAction = composerImpl.rememberedValue();
                if (confirmChanged || confirmAction == emptyMarker) {
                    // The last argument of DialogButtonAction tells the confirm action (0) apart from the
                    // cancel action (1). Both also receive onDismiss.
                    confirmAction = new DialogButtonAction(onConfirm, onDismiss, 0);
                    composerImpl.updateRememberedValue(confirmAction);
                }
                composerImpl.endReplaceableGroup();
                Modifier clickableConfirm = DialogCalls.clickable(confirmModifier, (Function0) confirmAction);
                androidx.compose.ui.Alignment centerAlignment = androidx.compose.ui.Alignment.Companion.getCenter();
                // The confirm button is a Box that centres its children: an image filling the box,
                // with the label drawn over it.
                composerImpl.startReplaceableGroup(733328855);
                // rememberBoxMeasurePolicy caches the centring policy. false leaves the box's
                // minimum constraints unpropagated, so the label keeps its own size.
                androidx.compose.ui.layout.MeasurePolicy confirmPolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(centerAlignment, false, composerImpl, 0);
                composerImpl.startReplaceableGroup(-1323940314);
                androidx.compose.ui.unit.Density confirmDensity = (androidx.compose.ui.unit.Density) composerImpl.consume(densityLocal);
                androidx.compose.ui.unit.LayoutDirection confirmLayoutDirection = (androidx.compose.ui.unit.LayoutDirection) composerImpl.consume(layoutDirectionLocal);
                ViewConfiguration confirmViewConfiguration = (ViewConfiguration) composerImpl.consume(viewConfigurationLocal);
                kotlin.jvm.functions.Function3 confirmContent = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(clickableConfirm);
                if (!hasApplier) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                    throw null;
                }
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                composerImpl.disableReusing();
                CompiledCalls.startContent(0, confirmContent, CompiledCalls.updateNode(composerImpl, confirmPolicy, setMeasurePolicy, composerImpl, confirmDensity, setDensity, composerImpl, confirmLayoutDirection, setLayoutDirection, composerImpl, confirmViewConfiguration, setViewConfiguration, composerImpl), composerImpl, 2058660585);
                // singleButton picks the button artwork, R.mipmap.but_tc when false and
                // R.mipmap.but_tc_two when true. It also decides below whether the cancel button
                // is emitted.
                boolean singleButton = this.scrollEnabledOrSingleButton;
                androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(!singleButton ? R.mipmap.but_tc : R.mipmap.but_tc_two, composerImpl, 0), "", androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1.0f), null, null, 0.0f, null, composerImpl, 440, 120);
                // The confirm label is drawn at size 13 in a fixed color, with flags changedBits
                // >> 18 & 0xe.
                DialogCalls.text(confirmText, Modifier.Companion, 0, DialogCalls.textStyle(androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL), 13, textFont), composerImpl, textChanged >> 18 & 0xe);
                CompiledCalls.endGroups(composerImpl, false, true, false, false);
                // This group wraps the optional cancel button and is opened whether or not that
                // button is shown.
                composerImpl.startReplaceableGroup(-151261106);
                // The second button is only shown when not in single-button mode
                if (!singleButton) {
                    androidx.compose.foundation.layout.SpacerKt.Spacer(DialogCalls.size(baseModifier, 5), composerImpl, 6);
                    // The cancel button has the same weighted size as confirm, plus a fixed
                    // background color in roundedShape(horizontalPadding). That is the value 20,
                    // also used for the message padding and the bottom spacer.
                    Modifier cancelModifier = DialogCalls.background(rowScope.weight(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(DialogCalls.height(baseModifier, buttonHeight), 1.0f), 1.0f, true), androidx.compose.ui.graphics.ColorKt.Color(4293324279L), DialogCalls.roundedShape(horizontalPadding));
                    composerImpl.startReplaceableGroup(511388516);
                    boolean cancelChanged = composerImpl.changed(onCancel) | composerImpl.changed(onDismiss);
                    Object cancelAction = composerImpl.rememberedValue();
                    if (cancelChanged || cancelAction == emptyMarker) {
                        cancelAction = new DialogButtonAction(onCancel, onDismiss, 1);
                        composerImpl.updateRememberedValue(cancelAction);
                    }
                    composerImpl.endReplaceableGroup();
                    Modifier clickableCancel = DialogCalls.clickable(cancelModifier, (Function0) cancelAction);
                    composerImpl.startReplaceableGroup(733328855);
                    androidx.compose.ui.layout.MeasurePolicy cancelPolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(centerAlignment, false, composerImpl, 0);
                    composerImpl.startReplaceableGroup(-1323940314);
                    androidx.compose.ui.unit.Density cancelDensity = (androidx.compose.ui.unit.Density) composerImpl.consume(densityLocal);
                    androidx.compose.ui.unit.LayoutDirection cancelLayoutDirection = (androidx.compose.ui.unit.LayoutDirection) composerImpl.consume(layoutDirectionLocal);
                    ViewConfiguration cancelViewConfiguration = (ViewConfiguration) composerImpl.consume(viewConfigurationLocal);
                    kotlin.jvm.functions.Function3 cancelContent = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(clickableCancel);
                    if (!hasApplier) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    composerImpl.disableReusing();
                    // Here the materializer is invoked directly and the next line opens the
                    // content group. The confirm box instead passes both to
                    // CompiledCalls.startContent.
                    cancelContent.invoke(CompiledCalls.updateNode(composerImpl, cancelPolicy, setMeasurePolicy, composerImpl, cancelDensity, setDensity, composerImpl, cancelLayoutDirection, setLayoutDirection, composerImpl, cancelViewConfiguration, setViewConfiguration, composerImpl), composerImpl, 0);
                    composerImpl.startReplaceableGroup(2058660585);
                    // The cancel label takes its color from theme.AppFonts.CANCEL_TEXT and its
                    // flags from changedBits >> 15 & 0xe.
                    DialogCalls.text(cancelText, Modifier.Companion, 0, DialogCalls.textStyle(androidx.compose.ui.graphics.ColorKt.Color(theme.AppFonts.CANCEL_TEXT), 13, textFont), composerImpl, textChanged >> 15 & 0xe);
                    CompiledCalls.endGroups(composerImpl, false, true, false, false);
                }
                // These closes end the button box and row groups. Together with the calls below,
                // they must mirror the startReplaceableGroup(...) calls above in reverse order.
                CompiledCalls.endGroups(composerImpl, false, false, true, false);
                composerImpl.endReplaceableGroup();
                // A bottom spacer of horizontalPadding (20) follows the button row inside the
                // column.
                androidx.compose.foundation.layout.SpacerKt.Spacer(DialogCalls.size(baseModifier, horizontalPadding), composerImpl, 6);
                composerImpl.endReplaceableGroup();
                // endNode closes the column node. The two ends after it close the groups opened
                // with -1323940314 and -483455358, in that order.
                composerImpl.endNode();
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
                break;
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a Number. Any other type throws ClassCastException before
        // rendering starts.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        int changed = ((Number) p2).intValue();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Both variants go through renderContent, which branches on variant itself. Unit is
        // always returned.
        switch (this.variant) {
            case 0:
                renderContent(composer, changed);
                return unit;
            default:
                renderContent(composer, changed);
                return unit;
        }
    }
}
