/*
 * Draws one page of a four-step pet form inside a card scope and binds each field to a StateHolder
 * passed in by the caller. invoke emits three nested columns: an outer padded column, a content
 * column capped in width that holds the step label, progress bar and title, and a scrolling column
 * whose fields depend on active.getStep(). Under the scrolling fields it shows the error text when
 * errorState holds one. It then adds a button row with a back button from step 2 on and a save
 * button whose SaveFormAction receives the form's holders and callbacks. Every node and group
 * opened here is closed in reverse order before returning.
 */
package unnamed;

import android.content.Context;

import com.devquake.pets.R;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

/**
 * The class keeps no state of its own. Everything the form shows or edits lives in the StateHolder
 * fields, and each field's StateSetter is built around one of them.
 */
public final class PetFormScreen implements ComposeContent {
    public final SaveAction onSave;
    public final String formId;
    /**
     * Holds a Boolean; while it is true the save button is disabled.
     */
    public final StateHolder savingState;
    public final CoroutineScope coroutineScope;
    public final PetViewModel viewModel;
    /**
     * Step holder. getStep() selects the field group: 1, 2 and 3 are matched explicitly, and any
     * other value shows vet, phone, food and notes.
     */
    public final StepState active;
    public final Function1 onSubmit;
    public final Context context;
    public final String footerText;
    public final StateHolder nameState;
    public final StateHolder breedState;
    /**
     * Holds a String that is either empty for no date or text that LocalDate.parse accepts.
     */
    public final StateHolder birthdayState;
    public final StateHolder chipState;
    public final StateHolder passportState;
    public final StateHolder insuranceState;
    public final StateHolder vetState;
    public final StateHolder phoneState;
    public final StateHolder foodState;
    public final StateHolder notesState;
    public final Pet petModel;
    public final StateHolder speciesState;
    public final StateHolder sexState;
    /**
     * Null hides the error line; any String is shown in the palette's error color above the
     * buttons.
     */
    public final StateHolder errorState;
    public final String defaultPetName;
    public final StateHolder neuteredFormState;
    /**
     * Holds the Boolean behind the neutered switch on step 2.
     */
    public final StateHolder neuteredState;

    public PetFormScreen(StepState active, String footerText, StateHolder nameState, StateHolder breedState,
            StateHolder birthdayState, StateHolder chipState, StateHolder passportState, StateHolder insuranceState,
            StateHolder vetState, StateHolder phoneState, StateHolder foodState, StateHolder notesState,
            Pet petModel, StateHolder speciesState, StateHolder sexState, StateHolder errorState,
            String defaultPetName, StateHolder neuteredFormState, StateHolder neuteredState, String formId,
            StateHolder savingState, CoroutineScope coroutineScope, PetViewModel viewModel, Context context,
            SaveAction onSave, Function1 onSubmit) {
        this.active = active;
        this.footerText = footerText;
        this.nameState = nameState;
        this.breedState = breedState;
        this.birthdayState = birthdayState;
        this.chipState = chipState;
        this.passportState = passportState;
        this.insuranceState = insuranceState;
        this.vetState = vetState;
        this.phoneState = phoneState;
        this.foodState = foodState;
        this.notesState = notesState;
        this.petModel = petModel;
        this.speciesState = speciesState;
        this.sexState = sexState;
        this.errorState = errorState;
        this.defaultPetName = defaultPetName;
        this.neuteredFormState = neuteredFormState;
        this.neuteredState = neuteredState;
        this.formId = formId;
        this.savingState = savingState;
        this.coroutineScope = coroutineScope;
        this.viewModel = viewModel;
        this.context = context;
        this.onSave = onSave;
        this.onSubmit = onSubmit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CardContentScope scope = (CardContentScope) obj;
        UiComposer composer = (UiComposer) obj2;
        // obj3 is the change mask from the caller; its low bits carry the per-argument change
        // state.
        int intValue = (Integer) obj3;
        // Dereferences scope, so a null scope fails here with a NullPointerException before
        // anything is emitted.
        scope.getClass();
        // Bits 1-2 at zero mean the caller gave no change state for scope, so the composer is
        // asked directly: 4 means changed, 2 means unchanged.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(scope) ? 4 : 2;
        }
        // The second argument is false only when the bits under 0x13 equal 18, that is, scope
        // unchanged (2) plus bit 16, with bit 0 clear. For example, a mask of 18 gives 18 & 0x13 =
        // 18, which lets the composer take the else branch and keep its earlier output.
        if (composer.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
            // The outer column fills the scope's space, is padded by 16 on every side and centers
            // its children horizontally.
            UiModifier outerModifier = LayoutHelpers.padding(
                    LayoutHelpers.wrapModifier(LayoutHelpers.scopedModifier(SizeModifiers.fillMaxSize, scope)), 16.0F);
            HorizontalAlignment centerAlignment = Alignments.centerHorizontally;
            ColumnPolicy outerPolicy = ColumnPolicies.create(UiDefaults.topArrangement, centerAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier outerMaterialized = UiHelpers.materialize(composer, outerModifier);
            UiNodeFactory.companion.getClass();
            NodeFactory factory = UiNodeSetters.factory;
            // Opens a reusable node: a fresh layout node is created while inserting, otherwise the
            // node already at this position is reused. It stays open until one of the
            // endGroup(true) calls at the end.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
            // Measure policy, locals, key hash and modifier are written to the open node in this
            // fixed order. The same sequence repeats for every node opened below.
            NodeUpdates.set(composer, setMeasurePolicy, outerPolicy);
            NodeSetter setLocalMap = UiNodeSetters.setLocalMap;
            NodeUpdates.set(composer, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = UiNodeSetters.setCompositeKeyHash;
            NodeUpdates.setKeyHash(composer, keyHashValue, setKeyHash);
            KeyHashUpdater keyHashUpdater = UiNodeSetters.keyHashUpdater;
            NodeUpdates.applyKeyHash(composer, keyHashUpdater);
            NodeSetter setModifier = UiNodeSetters.setModifier;
            NodeUpdates.set(composer, setModifier, outerMaterialized);
            ModifierRoot empty = ModifierRoot.INSTANCE;
            // The content column is capped at 600 wide, fills the width up to that cap and takes
            // the remaining height through weight 1.
            LayoutModifier widthLimited = SizeModifiers.widthRange(empty, 0.0F, 600.0F, 1);
            FillModifier fillWidth = SizeModifiers.fillWidth;
            UiModifier contentModifier = widthLimited.then(fillWidth).then(new WeightModifier(1.0F, true));
            // Children are spaced 12 apart. As with the outer column, the policy and the
            // materialized modifier are computed before the node opens.
            SpacedArrangement contentSpacing = new SpacedArrangement(12.0F, true, new SpacingAlignment((byte) 1));
            HorizontalAlignment startAlignment = Alignments.start;
            ColumnPolicy contentPolicy = ColumnPolicies.create(contentSpacing, startAlignment, composer, 6);
            int contentKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap contentLocalMap = composer.currentLocalMap();
            UiModifier contentMaterialized = UiHelpers.materialize(composer, contentModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, setMeasurePolicy, contentPolicy);
            NodeUpdates.set(composer, setLocalMap, contentLocalMap);
            NodeUpdateHelpers.updateKeyHash(contentKeyHash, composer, setKeyHash, composer, keyHashUpdater);
            NodeUpdates.set(composer, setModifier, contentMaterialized);
            // The step label shows the current step out of a fixed total of 4, using the step_of
            // format string.
            Object[] formatArgs = new Object[2];
            StepState step = this.active;
            formatArgs[0] = step.getStep();
            formatArgs[1] = 4;
            String stepText = StringResources.formatString(R.string.step_of, formatArgs, composer);
            LocalKey typographyKey = TypeScaleLocal.LOCAL;
            TextStyleSpec labelStyle = ((TypeScale) composer.consume(typographyKey)).label;
            LocalKey colorsKey = PaletteLocal.LOCAL;
            TextComponents.text(stepText, null, ((Palette) composer.consume(colorsKey)).muted, 0L, null, 0L,
                    null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
            // This remember pattern is used for every callback below. The cached object is rebuilt
            // only when its key changed or the slot still holds the EMPTY marker, so children
            // receive the same instance across recompositions.
            boolean stepChanged = composer.changed(step);
            Object progressAction = composer.rememberedValue();
            EmptyMarker emptyMarker = ComposerDefaults.EMPTY;
            if (stepChanged || progressAction == emptyMarker) {
                progressAction = new StepAction(step, (byte) 0);
                composer.updateRememberedValue(progressAction);
            }
            // The progress bar is driven by the remembered StepAction (variant 0) built on the
            // step holder, not by a fixed number.
            ProgressComponents.linearProgress((Function0) progressAction, fillWidth, 0L, 0L, 0, 0.0F, null, composer, 48);
            TextStyleSpec titleStyle = ((TypeScale) composer.consume(typographyKey)).title;
            TextComponents.text(this.footerText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                    0, 0, 131070);
            // The field area takes the rest of the content column by weight and scrolls using a
            // remembered scroll state.
            UiModifier scrollModifier = Effects.scroll(new WeightModifier(1.0F, true),
                    Effects.rememberScroll(composer), true);
            ColumnPolicy fieldsPolicy = ColumnPolicies.create(
                    new SpacedArrangement(12.0F, true, new SpacingAlignment((byte) 1)), startAlignment, composer, 6);
            int fieldsKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap fieldsLocalMap = composer.currentLocalMap();
            UiModifier fieldsMaterialized = UiHelpers.materialize(composer, scrollModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, setMeasurePolicy, fieldsPolicy);
            NodeUpdates.set(composer, setLocalMap, fieldsLocalMap);
            NodeUpdateHelpers.updateKeyHash(fieldsKeyHash, composer, setKeyHash, composer, keyHashUpdater);
            NodeUpdates.set(composer, setModifier, fieldsMaterialized);
            // The step is read once here to pick the branch; the back-button check further down
            // reads the holder again.
            int currentStep = step.getStep();
            StateHolder name = this.nameState;
            StateHolder breed = this.breedState;
            StateHolder birthday = this.birthdayState;
            StateHolder chip = this.chipState;
            StateHolder passport = this.passportState;
            StateHolder insurance = this.insuranceState;
            StateHolder vet = this.vetState;
            StateHolder phone = this.phoneState;
            StateHolder food = this.foodState;
            StateHolder notes = this.notesState;
            Pet pet = this.petModel;
            StateHolder species = this.speciesState;
            StateHolder sex = this.sexState;
            StateHolder error = this.errorState;
            StateHolder neuteredForm = this.neuteredFormState;
            StateHolder neutered = this.neuteredState;
            // Nested checks pick the field group: 1 gives the header, name and a chip row; 2 gives
            // breed, birthday, a chip row and the neutered switch; 3 gives chip, passport and
            // insurance; any other value gives vet, phone, food and notes. Each branch opens a
            // replace group with its own key, so one step's slots are not matched against
            // another's.
            if (currentStep != 1) {
                if (currentStep != 2) {
                    if (currentStep != 3) {
                        composer.startReplaceGroup(2128048046);
                        String vetValue = (String) vet.getValue();
                        boolean vetChanged = composer.changed(vet);
                        Object vetSetter = composer.rememberedValue();
                        if (vetChanged || vetSetter == emptyMarker) {
                            // Every text field in these branches follows this shape: its value is
                            // read from a holder, and a StateSetter on that same holder is
                            // remembered as its change callback.
                            vetSetter = new StateSetter(vet, (byte) 8);
                            composer.updateRememberedValue(vetSetter);
                        }
                        FormFields.textField(vetValue, (Function1) vetSetter, R.string.form_vet, 0, composer, 0, 8);
                        String phoneValue = (String) phone.getValue();
                        boolean phoneChanged = composer.changed(phone);
                        Object phoneSetter = composer.rememberedValue();
                        if (phoneChanged || phoneSetter == emptyMarker) {
                            phoneSetter = new StateSetter(phone, (byte) 9);
                            composer.updateRememberedValue(phoneSetter);
                        }
                        FormFields.textField(phoneValue, (Function1) phoneSetter, R.string.form_vet_phone, 4, composer,
                                3072, 0);
                        String foodValue = (String) food.getValue();
                        boolean foodChanged = composer.changed(food);
                        Object foodSetter = composer.rememberedValue();
                        if (foodChanged || foodSetter == emptyMarker) {
                            foodSetter = new StateSetter(food, (byte) 10);
                            composer.updateRememberedValue(foodSetter);
                        }
                        FormFields.textField(foodValue, (Function1) foodSetter, R.string.form_food, 0, composer, 0, 8);
                        String notesValue = (String) notes.getValue();
                        boolean notesChanged = composer.changed(notes);
                        Object notesSetter = composer.rememberedValue();
                        if (notesChanged || notesSetter == emptyMarker) {
                            notesSetter = new StateSetter(notes, (byte) 11);
                            composer.updateRememberedValue(notesSetter);
                        }
                        // Notes use an outlined text field with shared label and placeholder
                        // content instead of FormFields.textField.
                        UiHelpers.outlinedTextField(notesValue, (Function1) notesSetter, fillWidth, false, null,
                                ComposableSingletons.labelContent, ComposableSingletons.placeholderContent, false, null,
                                null, null, false, 0, 3, null, null, composer, 1573248, 805306752, 7860152);
                        // endGroup(false) closes a replace group; in this method endGroup(true) is
                        // used only to close emitted nodes.
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(2127666963);
                        String chipValue = (String) chip.getValue();
                        boolean chipChanged = composer.changed(chip);
                        Object chipSetter = composer.rememberedValue();
                        if (chipChanged || chipSetter == emptyMarker) {
                            chipSetter = new StateSetter(chip, (byte) 16);
                            composer.updateRememberedValue(chipSetter);
                        }
                        FormFields.textField(chipValue, (Function1) chipSetter, R.string.form_chip, 0, composer, 0, 8);
                        String passportValue = (String) passport.getValue();
                        boolean passportChanged = composer.changed(passport);
                        Object passportSetter = composer.rememberedValue();
                        if (passportChanged || passportSetter == emptyMarker) {
                            passportSetter = new StateSetter(passport, (byte) 6);
                            composer.updateRememberedValue(passportSetter);
                        }
                        FormFields.textField(passportValue, (Function1) passportSetter, R.string.form_passport, 0,
                                composer, 0, 8);
                        String insuranceValue = (String) insurance.getValue();
                        boolean insuranceChanged = composer.changed(insurance);
                        Object insuranceSetter = composer.rememberedValue();
                        if (insuranceChanged || insuranceSetter == emptyMarker) {
                            insuranceSetter = new StateSetter(insurance, (byte) 7);
                            composer.updateRememberedValue(insuranceSetter);
                        }
                        FormFields.textField(insuranceValue, (Function1) insuranceSetter, R.string.form_insurance, 0,
                                composer, 0, 8);
                        composer.endGroup(false);
                    }
                } else {
                    composer.startReplaceGroup(2126199671);
                    String breedValue = (String) breed.getValue();
                    boolean breedChanged = composer.changed(breed);
                    Object breedSetter = composer.rememberedValue();
                    if (breedChanged || breedSetter == emptyMarker) {
                        breedSetter = new StateSetter(breed, (byte) 13);
                        composer.updateRememberedValue(breedSetter);
                    }
                    FormFields.textField(breedValue, (Function1) breedSetter, R.string.form_breed, 0, composer, 0, 8);
                    String birthdayLabel = StringResources.getString(R.string.form_birthday, composer);
                    String birthdayValue = (String) birthday.getValue();
                    // An empty stored value means no date has been picked yet
                    if (birthdayValue.length() <= 0) {
                        birthdayValue = null;
                    }
                    // Non-empty text must be ISO yyyy-MM-dd, or LocalDate.parse throws a
                    // DateTimeParseException during composition.
                    LocalDate selectedDate = birthdayValue != null ? LocalDate.parse(birthdayValue) : null;
                    boolean birthdayChanged = composer.changed(birthday);
                    Object birthdaySetter = composer.rememberedValue();
                    if (birthdayChanged || birthdaySetter == emptyMarker) {
                        birthdaySetter = new StateSetter(birthday, (byte) 14);
                        composer.updateRememberedValue(birthdaySetter);
                    }
                    // A birthday lies in the past, so the picker has no earliest day.
                    PetDisplayKt.DateField(birthdayLabel, selectedDate, (Function1) birthdaySetter, null, true,
                            null, composer, 24576, 8);
                    // The hint sits under the date field in caption style and the muted color.
                    String birthdayHint = StringResources.getString(R.string.form_birthday_hint, composer);
                    TextStyleSpec hintStyle = ((TypeScale) composer.consume(typographyKey)).caption;
                    TextComponents.text(birthdayHint, null, ((Palette) composer.consume(colorsKey)).muted, 0L,
                            null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 131066);
                    TextComponents.text(StringResources.getString(R.string.form_sex, composer), null, 0L, 0L, null, 0L,
                            null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(typographyKey)).label,
                            composer, 0, 0, 131070);
                    // This chip row wraps onto new lines with 8 spacing; its chips come from
                    // ChipGroupContent over the neuteredForm holder.
                    FlowLayouts.flowRow(null, new SpacedArrangement(8.0F, true, new SpacingAlignment((byte) 1)), null, null,
                            0, 0, ComposableLambdas.composableLambda(-672534568,
                                    new ChipGroupContent(neuteredForm, (byte) 2), composer),
                            composer, 1572912, 61);
                    VerticalBias centerVertical = Alignments.centerVertically;
                    // Row for the neutered switch. The label takes weight 1, which pushes the
                    // switch to the row's end, and both are centered vertically.
                    RowPolicy neuteredRowPolicy = RowPolicies.create(UiDefaults.startArrangement, centerVertical, composer,
                            48);
                    int neuteredKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap neuteredLocalMap = composer.currentLocalMap();
                    UiModifier neuteredMaterialized = UiHelpers.materialize(composer, empty);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(composer, setMeasurePolicy, neuteredRowPolicy);
                    NodeUpdates.set(composer, setLocalMap, neuteredLocalMap);
                    NodeUpdateHelpers.updateKeyHash(neuteredKeyHash, composer, setKeyHash, composer, keyHashUpdater);
                    NodeUpdates.set(composer, setModifier, neuteredMaterialized);
                    TextComponents.text(StringResources.getString(R.string.form_neutered, composer),
                            new WeightModifier(1.0F, true), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            0, 0, 262140);
                    boolean neuteredValue = (Boolean) neutered.getValue();
                    boolean neuteredChanged = composer.changed(neutered);
                    Object neuteredSetter = composer.rememberedValue();
                    if (neuteredChanged || neuteredSetter == emptyMarker) {
                        neuteredSetter = new StateSetter(neutered, (byte) 15);
                        composer.updateRememberedValue(neuteredSetter);
                    }
                    Switches.toggle(neuteredValue, (Function1) neuteredSetter, null, false, null, composer, 0);
                    // Closes the neutered row node first and then the step-2 replace group.
                    // Swapping these two calls would leave the groups unbalanced.
                    composer.endGroup(true);
                    composer.endGroup(false);
                }
            } else {
                composer.startReplaceGroup(2124481527);
                // The header pair is built from two composable lambdas: one over pet, species,
                // name and sex, the other over error, the default pet name and species.
                UiHelpers.layoutPair(
                        ComposableLambdas.composableLambda(2146408138,
                                new HeaderContent(pet, species, name, sex, (byte) 5), composer),
                        ComposableLambdas.composableLambda(2061598667,
                                new HeaderTrailing(error, this.defaultPetName, species, (byte) 11), composer),
                        composer, 54);
                String nameValue = (String) name.getValue();
                boolean nameChanged = composer.changed(name);
                Object nameSetter = composer.rememberedValue();
                if (nameChanged || nameSetter == emptyMarker) {
                    nameSetter = new StateSetter(name, (byte) 12);
                    composer.updateRememberedValue(nameSetter);
                }
                FormFields.textField(nameValue, (Function1) nameSetter, R.string.form_name, 0, composer, 0, 8);
                TextComponents.text(StringResources.getString(R.string.form_species, composer), null, 0L, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(typographyKey)).label,
                        composer, 0, 0, 131070);
                // This chip row uses the same spacing as step 2 and takes its chips from
                // ChipGroupContent over the sex holder.
                FlowLayouts.flowRow(null, new SpacedArrangement(8.0F, true, new SpacingAlignment((byte) 1)), null, null, 0,
                        0, ComposableLambdas.composableLambda(1625679841, new ChipGroupContent(sex, (byte) 1), composer),
                        composer, 1572912, 61);
                composer.endGroup(false);
            }
            // Closes the scrolling field column. The error line and buttons below sit in the
            // content column, outside the scroll.
            composer.endGroup(true);
            String errorText = (String) error.getValue();
            // Separate group keys for the null and non-null cases mean that switching between them
            // replaces the slot contents instead of reusing them.
            if (errorText == null) {
                composer.startReplaceGroup(1018227124);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1018227125);
                TextComponents.text(errorText, null, ((Palette) composer.consume(colorsKey)).error, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                composer.endGroup(false);
            }
            // The button row spaces buttons 12 apart and aligns them to the top. Every button
            // takes weight 1, so a single save button fills the row and with a back button the two
            // split it.
            RowPolicy buttonRowPolicy = RowPolicies.create(
                    new SpacedArrangement(12.0F, true, new SpacingAlignment((byte) 1)), Alignments.top, composer, 6);
            int buttonKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap buttonLocalMap = composer.currentLocalMap();
            UiModifier buttonMaterialized = UiHelpers.materialize(composer, empty);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, setMeasurePolicy, buttonRowPolicy);
            NodeUpdates.set(composer, setLocalMap, buttonLocalMap);
            NodeUpdateHelpers.updateKeyHash(buttonKeyHash, composer, setKeyHash, composer, keyHashUpdater);
            NodeUpdates.set(composer, setModifier, buttonMaterialized);
            // The back button exists only from step 2 on. Its remembered StepAction (variant 1) is
            // keyed on the step holder.
            if (step.getStep() > 1) {
                composer.startReplaceGroup(-2086675137);
                boolean backChanged = composer.changed(step);
                Object backAction = composer.rememberedValue();
                if (backChanged || backAction == emptyMarker) {
                    backAction = new StepAction(step, (byte) 1);
                    composer.updateRememberedValue(backAction);
                }
                Buttons.outlined((Function0) backAction, new WeightModifier(1.0F, true), false, null, null,
                        null, null, ComposableSingletons.backContent, composer, 805306368, 508);
            } else {
                // On step 1 this empty group, with its own key, takes the place of the back-button
                // group.
                composer.startReplaceGroup(-2098329742);
            }
            composer.endGroup(false);
            StateHolder saving = this.savingState;
            // Save is disabled while savingState is true and becomes pressable again once the
            // holder turns false.
            boolean enabledFlag = !(Boolean) saving.getValue();
            WeightModifier buttonWeight = new WeightModifier(1.0F, true);
            String formId = this.formId;
            // The non-short-circuit | makes every changed call run on each pass, so the composer
            // compares the same inputs in the same order every time. With ||, an early true would
            // skip the later comparisons.
            boolean changed = composer.changed(error) | composer.changed(name) | composer.changed(step)
                    | composer.changed(formId) | composer.changed(sex) | composer.changed(breed)
                    | composer.changed(neuteredForm) | composer.changed(neutered) | composer.changed(birthday)
                    | composer.changed(chip) | composer.changed(passport) | composer.changed(insurance)
                    | composer.changed(vet) | composer.changed(phone) | composer.changed(food)
                    | composer.changed(notes) | composer.changed(saving);
            CoroutineScope coroutineScope = this.coroutineScope;
            changed = changed | composer.changedInstance(coroutineScope) | composer.changedInstance(pet);
            PetViewModel viewModel = this.viewModel;
            changed = changed | composer.changedInstance(viewModel);
            Context context = this.context;
            changed = changed | composer.changedInstance(context);
            SaveAction onSave = this.onSave;
            changed = changed | composer.changed(onSave);
            Function1 onSubmit = this.onSubmit;
            changed = changed | composer.changed(onSubmit);
            // SaveFormAction is rebuilt when any of these inputs changed; otherwise the cached
            // instance from the previous pass is reused.
            Object saveAction = composer.rememberedValue();
            if (changed || saveAction == emptyMarker) {
                saveAction = new SaveFormAction(formId, error, name, step, coroutineScope, sex, breed, neuteredForm,
                        neutered, birthday, chip, passport, insurance, vet, phone, food, notes, saving, pet, viewModel,
                        context, onSave, onSubmit, species);
                composer.updateRememberedValue(saveAction);
            }
            // The button's label content is a composable lambda over pet and step.
            Widgets.button((Function0) saveAction, buttonWeight, enabledFlag, null, null, null, null, null,
                    ComposableLambdas.composableLambda(1216970752, new ContentBlock(pet, step, (byte) 7)
, composer),
                    composer, 805306368, 504);
            // Closes the button row, then the content column, then the outer column, the reverse
            // of the order they were opened.
            composer.endGroup(true);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            // No relevant input changed, so the output composed earlier for this group is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
