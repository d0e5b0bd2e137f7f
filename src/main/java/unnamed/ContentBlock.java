/*
 * Renders one of eleven composable pieces of UI, chosen by the caseIndex byte fixed at
 * construction, with payload and extra holding that piece's two captured inputs. invoke reads all
 * three fields, casts its three call arguments to the types the chosen case expects, and runs only
 * that case. Most cases emit layout nodes into the Composer and return Unit. Case 8 and the
 * default return a LayoutModifier instead, and case 9 applies a typeface span to a Spannable
 * without composing. The node-emitting cases follow one order: ask shouldExecute, open a node or
 * group, set its measure policy, locals, key hash and modifier, emit children, then close every
 * opened node or group in reverse order.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.devquake.pets.R;

import java.time.LocalDate;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.LongIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.LongRange;

import kotlinx.coroutines.CoroutineScope;

/**
 * Composable content blocks; the case index picks which block is rendered.
 */
public final class ContentBlock implements ComposeContent {

    /**
     * Selects the branch in invoke. Values 0 to 9 have their own case, and every other byte value
     * falls to the default gesture branch.
     */
    public final byte caseIndex;
    /**
     * First captured input. Its type depends on caseIndex, for example a MutableValue in case 0, a
     * String in case 2 or a Function0 in case 8.
     */
    public final Object payload;
    /**
     * Second captured input, cast per case like payload, for example a LocalDate in case 0 or a
     * BannerState in case 4.
     */
    public final Object extra;

    /**
     * The argument order differs from the field order: caseIndex is passed last.
     */
    public ContentBlock(Object payload, Object extra, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        byte caseIndex = this.caseIndex;
        Object payload = ContentBlock.this.payload;
        Object extra = ContentBlock.this.extra;
        // Each case casts payload, extra and the three arguments to its own types. A ContentBlock
        // whose payload types do not match its caseIndex fails with ClassCastException when
        // invoked.
        switch (caseIndex) {
            case 0: {
                MutableValue selectedState = (MutableValue) payload;
                LocalDate date = (LocalDate) extra;
                ItemScope scope = (ItemScope) first;
                Composer composer = (Composer) second;
                int intValue = ((Integer) third).intValue();
                scope.getClass();
                // The third argument carries change flags. shouldExecute receives the lowest bit
                // and whether the masked bits differ from 16. When it returns false, the group is
                // skipped and no nodes are emitted.
                if (!composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Caps the column at 600 width units and then fills the available width, so on
                // wide screens it stays at most 600 wide.
                LayoutModifier columnModifier = SizeModifiers.widthRange(ModifierRoot.INSTANCE, 0.0F, 600.0F, 1).then(SizeModifiers.fillWidth);
                SpacingAlignment columnSpacing = new SpacingAlignment((byte) 1);
                // Children are spaced 8 units apart and start-aligned.
                ColumnPolicy columnPolicy = ColumnPolicies.create(new SpacedArrangement(8.0F, true, columnSpacing), Alignments.start, composer, 6);
                // The key hash, locals and materialized modifier are read from the composer's
                // current position before the node is opened, then written into that node below.
                int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValues columnLocals = composer.currentLocals();
                LayoutModifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
                UiNode.COMPANION.getClass();
                NodeFactory nodeFactory = UiNodeOps.nodeConstructor;
                composer.startReusableNode();
                // While inserting, a new node is created. On recomposition, the node already at
                // this slot is reused instead.
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeSetter setMeasurePolicy = UiNodeOps.setMeasurePolicy;
                // The setters run after the node is created or reused, so they apply to that node
                // rather than its parent.
                NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                NodeSetter setLocals = UiNodeOps.setLocals;
                NodeUpdater.set(composer, setLocals, columnLocals);
                Integer keyHash = Integer.valueOf(columnKeyHash);
                NodeSetter setKeyHash = UiNodeOps.setCompositeKeyHash;
                NodeUpdater.setKeyHash(composer, keyHash, setKeyHash);
                NodeCallback onAttach = UiNodeOps.onAttach;
                NodeUpdater.attach(composer, onAttach);
                NodeSetter setModifier = UiNodeOps.setModifier;
                NodeUpdater.set(composer, setModifier, columnMaterialized);
                // The intro line is the column's first child, above the chip row.
                Widgets.introText(Strings.get(R.string.rota_week_intro, composer), composer, 0);
                // The chip row gets its own remembered scroll state, so its chips can scroll when
                // they do not fit.
                LayoutModifier rowModifier = Effects.scroll(ModifierRoot.INSTANCE, Effects.rememberScroll(composer), false);
                SpacingAlignment rowSpacing = new SpacingAlignment((byte) 1);
                // Chips sit 6 units apart and are centered vertically in the row.
                RowPolicy rowPolicy = RowPolicies.create(new SpacedArrangement(6.0F, true, rowSpacing), Alignments.centerVertically, composer, 6);
                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValues rowLocals = composer.currentLocals();
                LayoutModifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                NodeUpdater.set(composer, setLocals, rowLocals);
                // Does in one call the key-hash and attach steps that the column performs as two
                // separate calls.
                NodeSteps.setKeyHashAndAttach(rowKeyHash, composer, setKeyHash, composer, onAttach);
                NodeUpdater.set(composer, setModifier, rowMaterialized);
                // Wraps the chip loop in a replace group. The end(false) after the loop closes it.
                composer.startReplaceGroup(1141400312);
                // One chip per day offset 0..7
                LongIterator dayIterator = new LongRange(0L, 7L).iterator();
                // LongRange is inclusive at both ends, so the loop yields offsets 0 through 7,
                // which makes eight chips.
                while (dayIterator.hasNext()) {
                    long nextLong = dayIterator.nextLong();
                    // A chip is selected when the state's current value equals its offset. For
                    // example, a state value of 3 selects only the fourth chip.
                    boolean selected = ((Number) selectedState.getValue()).longValue() == nextLong;
                    // The non-short-circuit | makes the composer record both values on every
                    // iteration. The remembered DaySelectAction is rebuilt only when the state
                    // object or the offset changed, or when the slot is still empty.
                    boolean changed = composer.changed(selectedState) | composer.changed(nextLong);
                    Object onSelect = composer.rememberedValue();
                    if (changed || onSelect == SlotDefaults.EMPTY) {
                        onSelect = new DaySelectAction(nextLong, selectedState);
                        composer.updateRememberedValue(onSelect);
                    }
                    // Each chip's label is a remembered lambda built from the base date and that
                    // chip's offset.
                    Chips.filterChip(selected, (Function0) onSelect, ComposableLambdas.remember(-697718641, new DayChipLabel(date, nextLong), composer), null, false, null, null, null, null, composer, 384);
                }
                // Closing mirrors opening: first the chip replace group with end(false), then the
                // row node and the column node with end(true).
                composer.end(false);
                composer.end(true);
                composer.end(true);
                return Unit.INSTANCE;
            }
            case 1: {
                // Case 1 draws one full-width button that opens the day given by dayIso.
                ActionHost onTap = (ActionHost) payload;
                String dayIso = (String) extra;
                ItemScope scope = (ItemScope) first;
                Composer composer = (Composer) second;
                int intValue = ((Integer) third).intValue();
                scope.getClass();
                if (!composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Rebuilds the remembered click action only when the host instance or the day
                // string changes, so the button otherwise keeps the same callback.
                boolean changed = composer.changedInstance(onTap) | composer.changed(dayIso);
                Object onClick = composer.rememberedValue();
                if (changed || onClick == SlotDefaults.EMPTY) {
                    onClick = new OpenDayAction(onTap, dayIso, (byte) 25);
                    composer.updateRememberedValue(onClick);
                }
                // The button is capped at 600 wide, fills the width, gets 8 units of padding and
                // shows the shared openButtonContent.
                Widgets.button((Function0) onClick, LayoutHelpers.padding(SizeModifiers.widthRange(ModifierRoot.INSTANCE, 0.0F, 600.0F, 1).then(SizeModifiers.fillWidth), 0.0F, 8.0F, 0.0F, 0.0F, 13), false, null, null, null, null, null, UiDefaults.openButtonContent, composer, 805306416, 508);
                return Unit.INSTANCE;
            }
            case 2: {
                // Case 2 draws a titled panel: a heading from payload followed by the caller's
                // content from extra.
                String text = (String) payload;
                Function2 content = (Function2) extra;
                PanelScope scope = (PanelScope) first;
                Composer composer = (Composer) second;
                int intValue = ((Integer) third).intValue();
                scope.getClass();
                if (!composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                FillModifier fillWidth = SizeModifiers.fillWidth;
                // The outer column fills the width and scrolls vertically. It adds status-bar and
                // navigation-bar insets, symmetric padding of 20 and a further 16 of padding.
                LayoutModifier outerModifier = LayoutHelpers.padding(LayoutHelpers.paddingSymmetric(LayoutHelpers.navigationBarsPadding(LayoutHelpers.statusBarsPadding(Effects.scroll(fillWidth, Effects.rememberScroll(composer), true))), 20.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 16.0F, 7);
                HorizontalAlignment alignment = Alignments.centerHorizontally;
                // The outer column centers its children horizontally, so the width-capped inner
                // column sits in the middle on wide screens.
                ColumnPolicy outerPolicy = ColumnPolicies.create(UiDefaults.topArrangement, alignment, composer, 48);
                int outerKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValues outerLocals = composer.currentLocals();
                LayoutModifier outerMaterialized = ModifierMaterializer.materialize(composer, outerModifier);
                UiNode.COMPANION.getClass();
                NodeFactory nodeFactory = UiNodeOps.nodeConstructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeSetter setMeasurePolicy = UiNodeOps.setMeasurePolicy;
                NodeUpdater.set(composer, setMeasurePolicy, outerPolicy);
                NodeSetter setLocals = UiNodeOps.setLocals;
                NodeUpdater.set(composer, setLocals, outerLocals);
                Integer keyHash = Integer.valueOf(outerKeyHash);
                NodeSetter setKeyHash = UiNodeOps.setCompositeKeyHash;
                NodeUpdater.setKeyHash(composer, keyHash, setKeyHash);
                NodeCallback onAttach = UiNodeOps.onAttach;
                NodeUpdater.attach(composer, onAttach);
                NodeSetter setModifier = UiNodeOps.setModifier;
                NodeUpdater.set(composer, setModifier, outerMaterialized);
                // The inner column is capped at 600 and fills the width, with 12 units between the
                // heading and the content.
                LayoutModifier innerModifier = SizeModifiers.widthRange(ModifierRoot.INSTANCE, 0.0F, 600.0F, 1).then(fillWidth);
                SpacingAlignment innerSpacing = new SpacingAlignment((byte) 1);
                ColumnPolicy innerPolicy = ColumnPolicies.create(new SpacedArrangement(12.0F, true, innerSpacing), Alignments.start, composer, 6);
                int innerKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValues innerLocals = composer.currentLocals();
                LayoutModifier innerMaterialized = ModifierMaterializer.materialize(composer, innerModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, innerPolicy);
                NodeUpdater.set(composer, setLocals, innerLocals);
                NodeSteps.setKeyHashAndAttach(innerKeyHash, composer, setKeyHash, composer, onAttach);
                NodeUpdater.set(composer, setModifier, innerMaterialized);
                // The heading uses the heading style of the TypeScale read from the composition.
                Texts.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(TypeScaleLocal.LOCAL)).heading, composer, 0, 0, 131070);
                // The caller's content is emitted inside the inner column after the heading, with
                // flags 0.
                content.invoke(composer, 0);
                // Closes the inner column node, then the outer one.
                composer.end(true);
                composer.end(true);
                return Unit.INSTANCE;
            }
            case 3: {
                // Case 3 draws the update sheet: a title, an optional required notice, a scrolling
                // list of release notes, an update button and a caption.
                UpdateInfo uiState = (UpdateInfo) payload;
                ActionHost onCopy = (ActionHost) extra;
                PanelScope scope = (PanelScope) first;
                Composer composer = (Composer) second;
                int intValue = ((Integer) third).intValue();
                // Start alignment is shared by the outer column, the release list and each
                // release's column.
                HorizontalAlignment alignment = Alignments.start;
                scope.getClass();
                if (!composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The outer column fills the width, with symmetric padding of 24, navigation-bar
                // insets and a further 16 of padding.
                LayoutModifier outerModifier = LayoutHelpers.padding(LayoutHelpers.navigationBarsPadding(LayoutHelpers.paddingSymmetric(SizeModifiers.fillWidth, 24.0F, 0.0F, 2)), 0.0F, 0.0F, 0.0F, 16.0F, 7);
                SpacingAlignment outerSpacing = new SpacingAlignment((byte) 1);
                ColumnPolicy outerPolicy = ColumnPolicies.create(new SpacedArrangement(12.0F, true, outerSpacing), alignment, composer, 6);
                int outerKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValues outerLocals = composer.currentLocals();
                LayoutModifier outerMaterialized = ModifierMaterializer.materialize(composer, outerModifier);
                UiNode.COMPANION.getClass();
                NodeFactory nodeFactory = UiNodeOps.nodeConstructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeSetter setMeasurePolicy = UiNodeOps.setMeasurePolicy;
                NodeUpdater.set(composer, setMeasurePolicy, outerPolicy);
                NodeSetter setLocals = UiNodeOps.setLocals;
                NodeUpdater.set(composer, setLocals, outerLocals);
                Integer keyHash = Integer.valueOf(outerKeyHash);
                NodeSetter setKeyHash = UiNodeOps.setCompositeKeyHash;
                NodeUpdater.setKeyHash(composer, keyHash, setKeyHash);
                NodeCallback onAttach = UiNodeOps.onAttach;
                NodeUpdater.attach(composer, onAttach);
                NodeSetter setModifier = UiNodeOps.setModifier;
                NodeUpdater.set(composer, setModifier, outerMaterialized);
                String title = Strings.get(R.string.update_title, composer);
                LocalKey typeScaleKey = TypeScaleLocal.LOCAL;
                Texts.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(typeScaleKey)).title, composer, 0, 0, 131070);
                // The required notice, in the palette's error color, appears only when
                // uiState.required is true. Each branch opens a replace group with a different
                // key, so the composer can tell the two shapes apart, and the single end(false)
                // after the branches closes whichever one was opened.
                if (uiState.required) {
                    composer.startReplaceGroup(-2080280818);
                    Texts.text(Strings.get(R.string.update_required, composer), null, ((Palette) composer.consume(PaletteLocal.LOCAL)).error, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(typeScaleKey)).body, composer, 0, 0, 131066);
                } else {
                    composer.startReplaceGroup(-2083421087);
                }
                composer.end(false);
                // The list takes weight 1, filling the height left over by the title, button and
                // caption, and scrolls when the notes are taller than that space.
                LayoutModifier listModifier = Effects.scroll(new WeightModifier(1.0F, false), Effects.rememberScroll(composer), true);
                SpacingAlignment listSpacing = new SpacingAlignment((byte) 1);
                ColumnPolicy listPolicy = ColumnPolicies.create(new SpacedArrangement(12.0F, true, listSpacing), alignment, composer, 6);
                int listKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValues listLocals = composer.currentLocals();
                LayoutModifier listMaterialized = ModifierMaterializer.materialize(composer, listModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, listPolicy);
                NodeUpdater.set(composer, setLocals, listLocals);
                NodeSteps.setKeyHashAndAttach(listKeyHash, composer, setKeyHash, composer, onAttach);
                NodeUpdater.set(composer, setModifier, listMaterialized);
                // Wraps the release loop in one replace group, closed by the end(false) after the
                // loop.
                composer.startReplaceGroup(1213866611);
                ArrayList<ReleaseNotes> releases = uiState.releases;
                int size = releases.size();
                // Emits one column per release, with 4 units between the version line and its
                // change lines. An empty releases list leaves the scroll area empty.
                for (int index = 0; index < size; index++) {
                    ReleaseNotes entry = releases.get(index);
                    SpacingAlignment entrySpacing = new SpacingAlignment((byte) 1);
                    ColumnPolicy entryPolicy = ColumnPolicies.create(new SpacedArrangement(4.0F, true, entrySpacing), alignment, composer, 6);
                    int entryKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValues entryLocals = composer.currentLocals();
                    LayoutModifier entryMaterialized = ModifierMaterializer.materialize(composer, ModifierRoot.INSTANCE);
                    UiNode.COMPANION.getClass();
                    NodeFactory entryFactory = UiNodeOps.nodeConstructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(entryFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, UiNodeOps.setMeasurePolicy, entryPolicy);
                    NodeUpdater.set(composer, UiNodeOps.setLocals, entryLocals);
                    NodeUpdater.setKeyHash(composer, Integer.valueOf(entryKeyHash), UiNodeOps.setCompositeKeyHash);
                    NodeUpdater.attach(composer, UiNodeOps.onAttach);
                    NodeUpdater.set(composer, UiNodeOps.setModifier, entryMaterialized);
                    // The version is inserted into the update_version format string and shown as a
                    // subheading.
                    Texts.text(Strings.format(R.string.update_version, new Object[]{entry.version}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(typeScaleKey)).subheading, composer, 0, 0, 131070);
                    // Wraps the change lines of one release in their own replace group.
                    composer.startReplaceGroup(-1647374007);
                    ArrayList changes = entry.changes;
                    int changeCount = changes.size();
                    for (int changeIndex = 0; changeIndex < changeCount; changeIndex++) {
                        String change = (String) changes.get(changeIndex);
                        // Each change is prefixed with a bullet and a space, for example "• Fixed
                        // login" from the change "Fixed login".
                        Texts.text("• " + change, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(typeScaleKey)).body, composer, 0, 0, 131070);
                    }
                    // Closes the changes group, then the node of this release's column.
                    composer.end(false);
                    composer.end(true);
                }
                // Closes the release loop group, then the list node.
                composer.end(false);
                composer.end(true);
                // The remembered UpdateAction is rebuilt when either the copy host or the uiState
                // instance changes.
                boolean changed = composer.changedInstance(onCopy) | composer.changedInstance(uiState);
                Object onClick = composer.rememberedValue();
                if (changed || onClick == SlotDefaults.EMPTY) {
                    onClick = new UpdateAction(onCopy, uiState, (byte) 2);
                    composer.updateRememberedValue(onClick);
                }
                // The update button fills the width at a height of 52 units.
                Widgets.button((Function0) onClick, SizeModifiers.height(SizeModifiers.fillWidth, 52.0F), false, null, null, null, null, null, LayoutHelpers.updateButtonContent, composer, 805306416, 508);
                String howTo = Strings.get(R.string.update_how, composer);
                TextStyleSpec captionStyle = ((TypeScale) composer.consume(typeScaleKey)).caption;
                // The how-to caption uses the caption style and the palette's muted color.
                Texts.text(howTo, null, ((Palette) composer.consume(PaletteLocal.LOCAL)).muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
                // Closes the outer column node. The replace groups were already closed above.
                composer.end(true);
                return Unit.INSTANCE;
            }
            case 4: {
                Function3 content = (Function3) payload;
                BannerState update = (BannerState) extra;
                ButtonScope scope = (ButtonScope) first;
                Composer composer = (Composer) second;
                int intValue = ((Integer) third).intValue();
                scope.getClass();
                // When the caller left the scope's change bits (mask 6) unset, this case checks
                // the scope itself and sets 4 if it changed or 2 if it did not.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(scope) ? 4 : 2;
                }
                // The mask includes bit 2 here, so the scope result set above takes part in the
                // skip decision.
                if (!composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Only the bits under mask 14 are passed on to the content.
                content.invoke(scope, composer, intValue & 14);
                // The banner is shown only when update.message is non-null. It then displays
                // update.banner, not the message itself.
                if (update.message != null) {
                    composer.startReplaceGroup(-107973533);
                    Banners.show(update.banner, composer, 0);
                } else {
                    composer.startReplaceGroup(944458809);
                }
                composer.end(false);
                return Unit.INSTANCE;
            }
            case 5: {
                String label = (String) payload;
                // Case 5 shows the label text followed by a date, or a fallback string when no
                // date is set.
                LocalDate value = (LocalDate) extra;
                ButtonScope scope = (ButtonScope) first;
                Composer composer = (Composer) second;
                int intValue = ((Integer) third).intValue();
                scope.getClass();
                if (!composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                String formatted = null;
                // Two replace groups with adjacent keys record whether a date was formatted, and
                // the end(false) after them closes whichever was opened.
                if (value == null) {
                    composer.startReplaceGroup(-1949324868);
                } else {
                    composer.startReplaceGroup(-1949324867);
                    formatted = PetDisplayKt.formatDate(value, composer);
                }
                composer.end(false);
                // A null value, or a formatting result of null, falls back to the clear_date
                // string.
                if (formatted == null) {
                    composer.startReplaceGroup(352761394);
                    formatted = Strings.get(R.string.clear_date, composer);
                } else {
                    composer.startReplaceGroup(352760371);
                }
                composer.end(false);
                // With the label "Born", the text reads "Born: " followed by the formatted date,
                // or by the clear_date string when there is no date.
                Texts.text(label + ": " + formatted, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return Unit.INSTANCE;
            }
            case 6: {
                Function1 content = (Function1) payload;
                LinkSheetParams legalParams = (LinkSheetParams) extra;
                PanelScope scope = (PanelScope) first;
                Composer composer = (Composer) second;
                int intValue = ((Integer) third).intValue();
                if (!composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The LinkSheetScope is remembered without keys, so the same instance is reused on
                // every recomposition of this slot.
                Object rememberedScope = composer.rememberedValue();
                if (rememberedScope == SlotDefaults.EMPTY) {
                    rememberedScope = new LinkSheetScope();
                    composer.updateRememberedValue(rememberedScope);
                }
                LinkSheetScope linkSheetScope = (LinkSheetScope) rememberedScope;
                // Clearing first keeps recompositions from appending the links again, leaving only
                // the links this pass's content adds.
                linkSheetScope.links.clear();
                content.invoke(linkSheetScope);
                // Rendering runs after the content has filled the links.
                linkSheetScope.render(legalParams, composer, 0);
                return Unit.INSTANCE;
            }
            case 7: {
                Pet existingPet = (Pet) payload;
                StepState step = (StepState) extra;
                ButtonScope scope = (ButtonScope) first;
                Composer composer = (Composer) second;
                int intValue = ((Integer) third).intValue();
                scope.getClass();
                if (!composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Below step 4 the button reads next. From step 4 on it reads form_create when
                // there is no existing pet and save otherwise. For example, step 4 with a null pet
                // gives form_create.
                int labelRes = step.currentStep() < 4 ? R.string.next : existingPet == null ? R.string.form_create : R.string.save;
                Texts.text(Strings.get(labelRes, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return Unit.INSTANCE;
            }
            case 8: {
                Function0 onLayout = (Function0) payload;
                Function1 content = (Function1) extra;
                LayoutModifier modifier = (LayoutModifier) first;
                Composer composer = (Composer) second;
                ((Integer) third).getClass();
                // This case does not call shouldExecute. It wraps its work in a replace group and
                // returns the LayoutModifier produced by content instead of Unit.
                composer.startReplaceGroup(759876635);
                Object rememberedTarget = composer.rememberedValue();
                if (rememberedTarget == SlotDefaults.EMPTY) {
                    // The derived target state is built from onLayout only while the slot is
                    // empty, then reused.
                    rememberedTarget = DerivedStates.derive(onLayout);
                    composer.updateRememberedValue(rememberedTarget);
                }
                ReadableState targetState = (ReadableState) rememberedTarget;
                Object rememberedAnimation = composer.rememberedValue();
                if (rememberedAnimation == SlotDefaults.EMPTY) {
                    // The animation starts at the target's value from the first composition, so it
                    // starts with no distance to cover.
                    PackedOffset initial = (PackedOffset) targetState.getValue();
                    long packed = initial.packed;
                    ValueConverter converter = OffsetDefaults.converter;
                    long threshold = OffsetDefaults.threshold;
                    PackedOffset visibilityThreshold = new PackedOffset(threshold);
                    // The animated value uses the offset converter and a visibility threshold of
                    // OffsetDefaults.threshold.
                    rememberedAnimation = new AnimatedValue(initial, converter, visibilityThreshold, 8);
                    composer.updateRememberedValue(rememberedAnimation);
                }
                AnimatedValue animation = (AnimatedValue) rememberedAnimation;
                // The remembered effect is rebuilt only when the animation instance changes.
                boolean animationChanged = composer.changedInstance(animation);
                Object animateEffect = composer.rememberedValue();
                if (animationChanged || animateEffect == SlotDefaults.EMPTY) {
                    animateEffect = new AnimateToTarget(targetState, animation, null, (byte) 20);
                    composer.updateRememberedValue(animateEffect);
                }
                // Launches the effect with the constant Unit as its key.
                Effects.launched(composer, (Function2) animateEffect, Unit.INSTANCE);
                AnimationHolder holder = animation.holder;
                boolean holderChanged = composer.changed(holder);
                Object offsetProvider = composer.rememberedValue();
                if (holderChanged || offsetProvider == SlotDefaults.EMPTY) {
                    // The offset provider is rebuilt when the animation holder changes and gives
                    // content a Function0 to read.
                    offsetProvider = new OffsetProvider(holder, (byte) 8);
                    composer.updateRememberedValue(offsetProvider);
                }
                // content turns the provider into the modifier returned to the caller.
                LayoutModifier result = (LayoutModifier) content.invoke((Function0) offsetProvider);
                composer.end(false);
                return result;
            }
            case 9: {
                // This case does no composing. The three arguments are a span style and the start
                // and end offsets within the Spannable.
                Spannable spannable = (Spannable) payload;
                AnnotatedTextLayout element = (AnnotatedTextLayout) extra;
                SpanStyleSpec input = (SpanStyleSpec) first;
                int start = ((Integer) second).intValue();
                int end = ((Integer) third).intValue();
                FontFamilySpec font = input.fontFamily;
                FontWeightSpec fontWeight = input.fontWeight;
                // A missing weight defaults to NORMAL, a missing style to 0 and a missing
                // synthesis to 65535 before resolution.
                if (fontWeight == null) {
                    fontWeight = FontWeightSpec.NORMAL;
                }
                FontWeightSpec weight = fontWeight;
                FontStyleSpec fontStyle = input.fontStyle;
                int style = fontStyle != null ? fontStyle.value : 0;
                FontSynthesisSpec fontSynthesis = input.fontSynthesis;
                int synthesis = fontSynthesis != null ? fontSynthesis.value : 65535;
                FontState manager = (FontState) element.fontState;
                // The font resolver receives the family and the three values computed above.
                ResolvedTypeface resolved = ((FontResolver) manager.resolver).resolve(font, weight, style, synthesis);
                Typeface typeface;
                if (!(resolved instanceof ResolvedTypeface)) {
                    // For this branch, the result is wrapped in a TypefaceResult linked to the
                    // previous one and stored as the manager's lastResult before its value is
                    // used.
                    TypefaceResult previous = manager.lastResult;
                    TypefaceResult resolveResult = new TypefaceResult(resolved, previous);
                    manager.lastResult = resolveResult;
                    Object resultValue = resolveResult.value;
                    // Calling getClass throws NullPointerException when the value is null, so a
                    // missing typeface fails here and not in setSpan.
                    resultValue.getClass();
                    typeface = (Typeface) resultValue;
                } else {
                    Object resolvedTypeface = resolved.typeface;
                    resolvedTypeface.getClass();
                    typeface = (Typeface) resolvedTypeface;
                }
                // Text inserted at either edge of [start, end) does not take this typeface.
                spannable.setSpan(new TypefaceStyleSpan(typeface, (byte) 1), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return Unit.INSTANCE;
            }
            default: {
                // The default branch covers any caseIndex outside 0 to 9. It builds a pointerInput
                // modifier that reacts to presses and returns it inside its own replace group.
                Function1 handler = (Function1) payload;
                GestureState onOpen = (GestureState) extra;
                LayoutModifier modifier = (LayoutModifier) first;
                Composer composer = (Composer) second;
                ((Integer) third).getClass();
                composer.startReplaceGroup(-102778667);
                Object rememberedScope = composer.rememberedValue();
                if (rememberedScope == SlotDefaults.EMPTY) {
                    // The coroutine scope is created once per slot and reused.
                    rememberedScope = Effects.rememberScope(composer);
                    composer.updateRememberedValue(rememberedScope);
                }
                CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
                Object rememberedState = composer.rememberedValue();
                if (rememberedState == SlotDefaults.EMPTY) {
                    // The press state starts as null and is remembered without keys.
                    rememberedState = StateFactories.mutable(null);
                    composer.updateRememberedValue(rememberedState);
                }
                MutableValue pressState = (MutableValue) rememberedState;
                // Wraps the handler in an updated state, so the press logic reads the newest
                // handler without storing the function itself.
                MutableValue state = StateFactories.rememberUpdated(handler, composer);
                boolean keyChanged = composer.changed(onOpen);
                Object resetEffect = composer.rememberedValue();
                if (keyChanged || resetEffect == SlotDefaults.EMPTY) {
                    // The reset effect is rebuilt when onOpen changes and receives the press state
                    // together with onOpen.
                    resetEffect = new GestureReset(pressState, onOpen, (byte) 6);
                    composer.updateRememberedValue(resetEffect);
                }
                // The disposable effect is keyed on onOpen.
                Effects.disposable(onOpen, (Function1) resetEffect, composer);
                // The press handler is rebuilt when the coroutine scope, onOpen or the updated handler
                // holder changes. onOpen also keys pointerInput below.
                boolean handlerChanged = composer.changedInstance(coroutineScope) | composer.changed(onOpen) | composer.changed(state);
                Object onPress = composer.rememberedValue();
                if (handlerChanged || onPress == SlotDefaults.EMPTY) {
                    onPress = new GestureHandler(coroutineScope, pressState, onOpen, state);
                    composer.updateRememberedValue(onPress);
                }
                // Pointer input is keyed on onOpen and uses the remembered press handler.
                LayoutModifier result = PointerModifiers.pointerInput(ModifierRoot.INSTANCE, onOpen, (PointerInputEventHandler) onPress);
                composer.end(false);
                return result;
            }
        }
    }
}
