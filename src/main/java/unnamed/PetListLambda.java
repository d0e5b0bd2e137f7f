/*
 * Supplies composable content for list items and animated screens, with the shared fields meaning
 * different things depending on the constructor used. variant picks the branch in invoke. Variant
 * 0 draws a RotaTask card for each index of source. Variant 1 draws the Destination given by an
 * animated transition, or falls back to its latest match in a history list. Any other value draws
 * a CareTask row together with its TickEntry for the date. The two item branches fill in change
 * bits and may skip their body, while the transition branch always runs.
 */
package unnamed;

import java.time.LocalDate;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class PetListLambda implements Function4 {
    /**
     * 0, 1 or 2 as set by the constructor; 2 is handled by the default branch of invoke.
     */
    public final byte variant;
    /**
     * Depending on variant, source is the item list or the transition, selection a state holder, a
     * Destination or a TaskListener, dateOrContent a date or a ContentRegistry, and model a Pet or
     * the history state.
     */
    public final Object source;
    public final Object selection;
    public final Object dateOrContent;
    public final StateHolder flagState;
    public final Object model;

    public PetListLambda(List list, StateHolder flag, LocalDate date, Pet details, StateHolder selected) {
        this.variant = (byte) 0;
        this.source = list;
        this.flagState = flag;
        this.dateOrContent = date;
        this.model = details;
        this.selection = selected;
    }

    public PetListLambda(TransitionState transition, Destination selected, ContentRegistry registry, StateHolder flag,
            ReadableState history) {
        this.variant = (byte) 1;
        this.source = transition;
        this.selection = selected;
        this.dateOrContent = registry;
        this.flagState = flag;
        this.model = history;
    }

    public PetListLambda(List list, Pet details, LocalDate date, TaskListener listener, StateHolder flag) {
        this.variant = (byte) 2;
        this.source = list;
        this.model = details;
        this.dateOrContent = date;
        this.selection = listener;
        this.flagState = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        EmptyMarker emptyMarker = ComposerDefaults.EMPTY;
        switch (this.variant) {
            case 0: {
                ItemScope itemScope = (ItemScope) obj;
                int index = ((Number) obj2).intValue();
                UiComposer composer = (UiComposer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                // Fills in change bits the caller left at zero: bits 1-2 for the item scope (4
                // changed, 2 same) and bits 4-5 for the index (32 changed, 16 same).
                int flags = changedFlags;
                if ((changedFlags & 6) == 0) {
                    flags = changedFlags | (composer.changed(itemScope) ? 4 : 2);
                }
                if ((changedFlags & 48) == 0) {
                    flags |= composer.changedInt(index) ? 32 : 16;
                }
                // The body may be skipped only when the bits under 147 read 146, that is, scope
                // same (2), index same (16) and bit 128 set, with bit 0 clear.
                if (composer.shouldExecute(flags & 1, (flags & 147) != 146)) {
                    // index must fall inside the list, or List.get throws an
                    // IndexOutOfBoundsException.
                    RotaTask entry = (RotaTask) ((List) this.source).get(index);
                    composer.startReplaceGroup(-773057983);
                    CornerShape shape = CornerShapes.rounded(16.0F);
                    long cardColor = ((Palette) composer.consume(PaletteLocal.LOCAL)).surface;
                    UiModifier modifier = SizeModifiers.widthRange(ModifierRoot.INSTANCE, 0.0F, 600.0F, 1)
                            .then(SizeModifiers.fillWidth);
                    // The click action is rebuilt when the entry instance changes, so each card's
                    // callback holds its own RotaTask.
                    boolean entryChanged = composer.changedInstance(entry);
                    Object clickAction = composer.rememberedValue();
                    if (entryChanged || clickAction == emptyMarker) {
                        clickAction = new ItemClickAction(entry, this.flagState, (byte) 0);
                        composer.updateRememberedValue(clickAction);
                    }
                    // The card is capped at 600 wide, fills the width, has 16-radius rounded
                    // corners and the palette's surface color.
                    Cards.clickableCard((Function0) clickAction, modifier, false, shape, cardColor, 0L, 0.0f, 0.0f, null,
                            null, ComposableLambdas.composableLambda(-1237554900, new ItemCardContent(entry,
                                    (LocalDate) this.dateOrContent, (Pet) this.model, (StateHolder) this.selection),
                                    composer),
                            composer, 48, 996);
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                AnimatedScope animatedScope = (AnimatedScope) obj;
                Destination target = (Destination) obj2;
                UiComposer composer = (UiComposer) obj3;
                ((Number) obj4).intValue();
                // The change mask is read but not used, so this branch always runs its body. It
                // first checks whether the transition currently rests on the selected destination.
                boolean isSelected = Intrinsics.areEqual(((TransitionState) this.source).currentState.getValue(),
                        (Destination) this.selection);
                // The history is searched only when flagState is false and the transition is not
                // on the selected destination. A hit always equals target, so the result is either
                // target itself or null. For example, with history holding A and B and target C,
                // target becomes null and only an empty group is emitted.
                if (!(Boolean) this.flagState.getValue() && !isSelected) {
                    // Fall back to the most recent matching entry in the history
                    List history = (List) ((ReadableState) this.model).getValue();
                    ListIterator iterator = history.listIterator(history.size());
                    Object found = null;
                    while (iterator.hasPrevious()) {
                        Object candidate = iterator.previous();
                        if (Intrinsics.areEqual(target, (Destination) candidate)) {
                            found = candidate;
                            break;
                        }
                    }
                    target = (Destination) found;
                }
                if (target == null) {
                    composer.startReplaceGroup(105930796);
                } else {
                    composer.startReplaceGroup(-1520603531);
                    Screens.screenContent(target, (ContentRegistry) this.dateOrContent,
                            ComposableLambdas.composableLambda(-1263531443,
                                    new AnimatedContentBody(target, animatedScope, (byte) 7), composer),
                            composer, 384);
                }
                composer.endGroup(false);
                return Unit.INSTANCE;
            }
            default: {
                ItemScope itemScope = (ItemScope) obj;
                int index = ((Number) obj2).intValue();
                UiComposer composer = (UiComposer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                LocalDate date = (LocalDate) this.dateOrContent;
                Pet details = (Pet) this.model;
                int flags = changedFlags;
                if ((changedFlags & 6) == 0) {
                    flags = changedFlags | (composer.changed(itemScope) ? 4 : 2);
                }
                if ((changedFlags & 48) == 0) {
                    flags |= composer.changedInt(index) ? 32 : 16;
                }
                if (composer.shouldExecute(flags & 1, (flags & 147) != 146)) {
                    // The task comes from source at this index; an index outside the list throws
                    // as in variant 0.
                    CareTask task = (CareTask) ((List) this.source).get(index);
                    composer.startReplaceGroup(-1967043124);
                    // Find the record of this task on the given date, if any
                    Iterator iterator = details.ticks.iterator();
                    Object found;
                    TickEntry record;
                    // Stops at the first tick whose taskId and day both match. found stays null
                    // when the iterator runs out, so an empty ticks list gives a row with no
                    // record.
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                        record = (TickEntry) found;
                    } while (record.taskId != task.id || !record.day.equals(date));
                    TaskRow row = new TaskRow(details, task, (TickEntry) found);
                    TaskListener listener = (TaskListener) this.selection;
                    Function0 onClick = null;
                    // Only editable details get a click action. Otherwise onClick stays null and
                    // an empty group with a different key takes its slot.
                    if (details.isEditable()) {
                        composer.startReplaceGroup(-1966833534);
                        boolean taskChanged = composer.changedInstance(task);
                        Object clickAction = composer.rememberedValue();
                        if (taskChanged || clickAction == emptyMarker) {
                            clickAction = new ItemClickAction(task, this.flagState, (byte) 1);
                            composer.updateRememberedValue(clickAction);
                        }
                        onClick = (Function0) clickAction;
                    } else {
                        composer.startReplaceGroup(-1966809169);
                    }
                    composer.endGroup(false);
                    // The row receives the matched record through TaskRow, plus the date and
                    // listener, and is clickable only when onClick was set.
                    FormComponents.taskItem(row, date, null, listener, onClick, true, composer, 196992, 0);
                    composer.endGroup(false);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
