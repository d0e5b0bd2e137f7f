/*
 * Compose UI helpers for pet screens: a date button that opens a picker dialog, a labelled row
 * showing the signed-in account, an offline notice, a round pet photo, a confirm dialog, and text
 * and color helpers for ages, dates, due days and species. Each composable computes dirty bits
 * from composer change checks and its changed and defaults masks, skips its body when every slot
 * reports unchanged, and then registers a restart lambda carrying the resolved arguments. Helpers
 * open and close replace groups so each branch keeps its own group. PetImage reads the shared
 * emptyState photo cache under a key built from pet id, photo and loadPhoto.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.devquake.pets.PetsApplication;
import com.devquake.pets.R;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

import kotlinx.coroutines.CoroutineScope;

public abstract class PetDisplayKt {
    /**
     * Photo cache taken once at class load; PetImage reads it with the same key it gives the photo
     * loader effect.
     */
    public static final PhotoCache emptyState;

    /**
     * Outlined full-width button labelled from label and localDate; pressing it sets a saveable
     * flag that opens a date dialog wired to callback. In defaults, bit 0x10 means clearable was
     * omitted and bit 0x20 means minDate was omitted.
     */
    public static final void DateField(String label, LocalDate localDate, Function1 callback, UiModifier modifier, boolean clearable, LocalDate minDate, Composer composer, int changed, int defaults) {
        LocalDate initialDate = localDate;
        composer.startRestartGroup(96193985);
        // Each parameter owns a three-bit slot in which the higher flag marks a changed value and
        // the lower one an unchanged value: label changed adds 4, localDate unchanged adds 16,
        // callback changed adds 256. The 0xc00 marks the modifier slot as unchanged without
        // comparing it.
        int base = (composer.changed(label) ? 4 : 2) | changed | (composer.changedInstance(localDate) ? 32 : 16) | (composer.changedInstance(callback) ? 256 : 128);
        int dirty = base | 0xc00;
        int clearableDefault = defaults & 0x10;
        if (clearableDefault != 0) {
            dirty = base | 0x6c00;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changedBoolean(clearable) ? 16384 : 8192;
        }
        int minDateDefault = defaults & 0x20;
        int dirtyAll;
        LocalDate resolvedMinDate;
        if (minDateDefault != 0) {
            dirtyAll = dirty | 0x30000;
            resolvedMinDate = minDate;
        } else {
            resolvedMinDate = minDate;
            dirtyAll = dirty | (composer.changedInstance(minDate) ? 131072 : 65536);
        }
        UiModifier resolvedModifier;
        boolean resolvedClearable;
        // Mask 0x12493 keeps the force bit and the low unchanged bit of each of the six slots, and
        // 74898 (0x12492) means no force with all six unchanged, so only then may the body be
        // skipped. A changed callback adds 256 instead of 128, clears bit 7 and forces execution.
        if (composer.shouldExecute(dirtyAll & 1, (0x12493 & dirtyAll) != 74898)) {
            // Defaults apply only in the executed branch: an omitted clearable becomes false and
            // an omitted minDate becomes null.
            if (clearableDefault != 0) {
                clearable = false;
            }
            if (minDateDefault != 0) {
                resolvedMinDate = null;
            }
            // showPicker is saveable with no inputs, so it survives saved-state restore; its
            // initializer is remembered once, on the empty slot.
            Object[] noInputs = new Object[0];
            Object initial = composer.rememberedValue();
            EmptySlot empty = Slots.empty;
            if (initial == empty) {
                initial = new Shapes((byte) 10);
                composer.updateRememberedValue(initial);
            }
            MutableValue showPicker = (MutableValue) Saveables.rememberSaveable(noInputs, (Function0) initial, composer, 48);
            boolean showChanged = composer.changed(showPicker);
            Object openAction = composer.rememberedValue();
            // The open action is rebuilt only when the showPicker instance differs or nothing is
            // remembered yet.
            if (showChanged || openAction == empty) {
                openAction = new StateToggle(showPicker, (byte) 11);
                composer.updateRememberedValue(openAction);
            }
            Buttons.outlined((Function0) openAction, Sizing.fillWidth, false, null, null, null, null, ComposeRuntime.rememberLambda(1881929231, new ContentBlock(label, localDate, (byte) 5), composer), composer, 805306368, 508);
            if (((Boolean) showPicker.getValue()).booleanValue()) {
                composer.startReplaceGroup(972364197);
                // The picker starts on localDate, or today when it is null, converted at UTC start
                // of day to epoch milliseconds; that one value then serves as both the selected
                // date and the displayed month.
                Long l = (localDate == null ? LocalDate.now() : initialDate).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
                DateBounds bounds = new DateBounds(resolvedMinDate);
                IntRange yearRange = PickerDefaults.yearRange;
                DisplayMode displayMode = DisplayModes.picker;
                composer.startReplaceGroup(2088426481);
                Locale locale = ((Configuration) composer.consume(AndroidCompositionLocals_androidKt.LocalConfiguration)).getLocales().get(0);
                composer.end(false);
                Object[] pickerInputs = new Object[0];
                // The saver rebuilds picker state from its saved form using the current bounds and
                // locale.
                StateSaver saver = Saveables.saverOf(new SaveFunction((byte) 15), new RestoreFunction(bounds, locale, (byte) 10));
                // l is checked twice because it is passed twice to the initializer; a change to
                // it, the display mode, bounds or locale replaces the remembered initializer.
                boolean pickerChanged = composer.changed(l) | composer.changed(l) | composer.changedInstance(displayMode) | composer.changedInt(0) | composer.changed(bounds) | composer.changedInstance(locale);
                Object init = composer.rememberedValue();
                if (pickerChanged || init == empty) {
                    init = new PickerStateInit(l, l, displayMode, bounds, locale);
                    composer.updateRememberedValue(init);
                }
                PickerState pickerState = (PickerState) Saveables.rememberSaveableWith(pickerInputs, saver, (Function0) init, composer, 0);
                // Bounds are written on every pass, so a restored picker state also gets the
                // latest minDate.
                pickerState.bounds.setValue(bounds);
                boolean dismissChanged = composer.changed(showPicker);
                Object dismissAction = composer.rememberedValue();
                if (dismissChanged || dismissAction == empty) {
                    dismissAction = new StateToggle(showPicker, (byte) 12);
                    composer.updateRememberedValue(dismissAction);
                }
                // Dismissal flips showPicker through a separate toggle, the confirm content
                // captures showPicker, pickerState and callback, and the clear action captures
                // clearable, which is also stored as resolvedClearable here.
                DateDialogs.show((Function0) dismissAction, ComposeRuntime.rememberLambda(-924359116, new TripleContent(showPicker, pickerState, callback), composer), null, ComposeRuntime.rememberLambda(2047429234, new ClearAction(resolvedClearable = clearable, showPicker, callback), composer), null, null, null, ComposeRuntime.rememberLambda(-103041155, new PickerBody(pickerState, (byte) 3), composer), composer, 100666416);
            } else {
                resolvedClearable = clearable;
                // The closed state opens a different replace group, so the open and closed layouts
                // keep separate slot groups; the end call below closes whichever group was
                // started.
                composer.startReplaceGroup(960390881);
            }
            composer.end(false);
            // After an executed pass, the restart lambda receives the empty modifier rather than
            // the modifier argument.
            resolvedModifier = EmptyUiModifier.INSTANCE;
        } else {
            composer.skipToGroupEnd();
            resolvedClearable = clearable;
            resolvedModifier = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The original changed and defaults masks are stored, so a restart reapplies the same
            // defaulting.
            scope.updateBlock = new DateFieldRestart(label, localDate, callback, resolvedModifier, resolvedClearable, resolvedMinDate, changed, defaults);
        }
    }

    /**
     * Labelled row whose value is the current account's name, or "?" when there is no account,
     * followed by the given content styled with the consumed banner style; defaults bit 2 marks
     * content as omitted.
     */
    public static final void DetailRow(String str, ComposeContent composeContent, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(525580004);
        int dirty = (composer.changed(str) ? 4 : 2) | changed;
        int contentDefault = defaults & 2;
        if (contentDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(composeContent) ? 32 : 16;
        }
        ComposeContent resolvedContent;
        // Mask 0x13 keeps the force bit and both unchanged bits; 18 (0x12) means nothing changed,
        // so the body is skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            if (contentDefault != 0) {
                resolvedContent = DefaultContents.none;
            } else {
                resolvedContent = composeContent;
            }
            BannerState style = (BannerState) composer.consume(ActionRow.current);
            Account account = ((AuthState) composer.consume(AuthLocal.current)).currentAccount();
            // dirty & 0xe forwards only label's slot bits to labeledRow, combined with that call's
            // own 0x30000 flags.
            Layouts.labeledRow(str, null, account != null ? account.name() : "?", style.primaryStyle, ComposeRuntime.rememberLambda(656870153, new ContentBlock(resolvedContent, style, (byte) 4), composer), composer, dirty & 0xe | 0x30000, 6);
        } else {
            composer.skipToGroupEnd();
            resolvedContent = composeContent;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DetailRowRestart(str, resolvedContent, changed, defaults, (byte) 0);
        }
    }

    /**
     * Returns null for a null age; otherwise joins the plural years text and the plural months
     * text with a space, each present only when its count is above zero. Two years and zero months
     * give only the years text, and zero of both gives the newborn string.
     */
    public static final String formatAge(Age ageSpan, Composer composer) {
        composer.startReplaceGroup(-121029104);
        String monthsText = null;
        // The outer group must be closed before the early return, or the composer's group stack
        // stays unbalanced.
        if (ageSpan == null) {
            composer.end(false);
            return null;
        }
        int months = ageSpan.months;
        int years = ageSpan.years;
        String yearsText;
        if (years > 0) {
            composer.startReplaceGroup(-344848561);
            yearsText = ResourceStrings.plural(R.plurals.age_years, years, new Object[]{years}, composer);
            composer.end(false);
        } else {
            composer.startReplaceGroup(-2100304179);
            composer.end(false);
            yearsText = null;
        }
        if (months > 0) {
            composer.startReplaceGroup(-344845006);
            monthsText = ResourceStrings.plural(R.plurals.age_months, months, new Object[]{months}, composer);
        } else {
            composer.startReplaceGroup(-2100191091);
        }
        // This end closes whichever months group was opened just above.
        composer.end(false);
        String joined = String.join(" ", CollectionsKt.listOfNotNull(new String[]{yearsText, monthsText}));
        String result = joined.length() == 0 ? ResourceStrings.string(R.string.age_newborn, composer) : joined;
        composer.end(false);
        return result;
    }

    /**
     * Formats the date in the medium localized style of the composition's first locale.
     */
    public static final String formatDate(LocalDate date, Composer composer) {
        String formatted = date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(currentLocale(composer)));
        return formatted;
    }

    /**
     * Casts the application context straight to PetsApplication, so any other application class
     * throws ClassCastException; PetImage checks the type instead.
     */
    public static final PetViewModel currentViewModel(Composer composer) {
        Context applicationContext = ((Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext)).getApplicationContext();
        return ((PetsApplication) applicationContext).viewModel();
    }

    /**
     * The coroutine scope is remembered once, and the four message strings are read on every call
     * but reach a messenger only when one is built. host is not a key, so a new host alone does
     * not replace the remembered messenger.
     */
    public static final SaveMessenger rememberSaveMessenger(MessageHost host, Composer composer) {
        Object remembered = composer.rememberedValue();
        EmptySlot empty = Slots.empty;
        if (remembered == empty) {
            remembered = Effects.rememberScope(composer);
            composer.updateRememberedValue(remembered);
        }
        CoroutineScope coroutineScope = (CoroutineScope) remembered;
        SaveAction saveAction = new SaveAction(ResourceStrings.string(R.string.saved, composer), ResourceStrings.string(R.string.failed, composer), ResourceStrings.string(R.string.offline_try_again, composer), ResourceStrings.string(R.string.sign_in_to_share, composer));
        boolean scopeChanged = composer.changed(coroutineScope);
        Object messenger = composer.rememberedValue();
        if (scopeChanged || messenger == empty) {
            messenger = new SaveMessenger(host, coroutineScope, saveAction);
            composer.updateRememberedValue(messenger);
        }
        return (SaveMessenger) messenger;
    }

    static {
        emptyState = PhotoCacheKt.getEmptyState();
    }

    /**
     * Shows a caption with the offline message while status.offline is true, suffixed with " · "
     * and the last sync time when one exists; otherwise emits nothing.
     */
    public static final void OfflineStatus(SyncStatus status, Composer composer, int changed) {
        composer.startRestartGroup(-1133042420);
        int dirty = (composer.changedInstance(status) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // Online: the restart group is ended here and the function returns after registering a
            // kind-0 restart lambda, so nothing is emitted.
            if (!((Boolean) status.offline.getValue()).booleanValue()) {
                RecomposeScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateBlock = new OfflineStatusRestart(status, changed, (byte) 0);
                    return;
                }
                return;
            }
            Instant instant = (Instant) status.lastSynced.getValue();
            String strFormat = null;
            ZonedDateTime zonedDateTime;
            if (instant != null) {
                // The last sync time is shown in the system default zone, in the short localized
                // date-time style of the composition locale.
                zonedDateTime = instant.atZone(ZoneId.systemDefault());
            } else {
                zonedDateTime = null;
            }
            if (zonedDateTime == null) {
                composer.startReplaceGroup(-318604512);
            } else {
                composer.startReplaceGroup(2067932417);
                strFormat = zonedDateTime.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT).withLocale(currentLocale(composer)));
            }
            composer.end(false);
            String str = ResourceStrings.string(R.string.offline_try_again, composer) + (strFormat != null ? " · ".concat(strFormat) : "");
            TextStyling style = ((TypeScale) composer.consume(TypeScaleLocal.current)).caption;
            long color = ((ColorScheme) composer.consume(ColorSchemeKey.current)).muted;
            TextLabels.text(str, Layouts.padding(Sizing.fillWidth, 16.0f, 4.0f), color, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131064);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new OfflineStatusRestart(status, changed, (byte) 1);
        }
    }

    /**
     * Round avatar of the given size whose photo is loaded by a launched effect and read from
     * emptyState; defaults bit 4 means loadPhoto was omitted, and it then becomes true.
     */
    public static final void PetImage(Pet pet, float size, boolean loadPhoto, Composer composer, int changed, int defaults) {
        // pet.photo is read before the group starts, so pet must be non-null.
        Long photoVersion = pet.photo;
        composer.startRestartGroup(-1095141083);
        int dirty = (composer.changedInstance(pet) ? 4 : 2) | changed;
        int loadPhotoDefault = defaults & 4;
        if (loadPhotoDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changedBoolean(loadPhoto) ? 256 : 128;
        }
        boolean unchangedFlag = false;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            if (loadPhotoDefault != 0) {
                loadPhoto = true;
            }
            Context applicationContext = ((Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext)).getApplicationContext();
            // Unlike currentViewModel, a context that is not a PetsApplication gives a null view
            // model rather than an exception.
            boolean isPetsApplication = applicationContext instanceof PetsApplication;
            PetPhoto noPhoto = null;
            PetsApplication application;
            if (isPetsApplication) {
                application = (PetsApplication) applicationContext;
            } else {
                application = null;
            }
            PetViewModel viewModel;
            if (application != null) {
                viewModel = application.viewModel();
            } else {
                viewModel = null;
            }
            // The key combines id, photo and loadPhoto: id 7, photo 3 and loadPhoto true give
            // "7:3:true", and a missing photo gives "7:null:true".
            String str = pet.id + ":" + photoVersion + ":" + loadPhoto;
            // (dirty & 0x380) == 256 holds when the loadPhoto slot reported a changed value; any
            // of these four conditions rebuilds the loader.
            boolean invalid = composer.changedInstance(pet) | composer.changed(str) | composer.changedInstance(viewModel) | ((dirty & 0x380) == 256 ? true : unchangedFlag);
            Object remembered = composer.rememberedValue();
            String key;
            if (!invalid && remembered != Slots.empty) {
                key = str;
            } else {
                PetPhotoLoader loader = new PetPhotoLoader(pet, key = str, viewModel, loadPhoto, null);
                composer.updateRememberedValue(loader);
                remembered = loader;
            }
            // The effect is keyed by key, so it restarts whenever id, photo or loadPhoto changes.
            Effects.launchedEffect(composer, (Function2) remembered, key);
            // Without a photo value no cache lookup happens and the content receives null.
            PetPhoto photo = photoVersion != null ? (PetPhoto) PetDisplayKt.emptyState.get(key) : noPhoto;
            CornerShape shape = CornerShapes.circle;
            long background = ((ColorScheme) composer.consume(ColorSchemeKey.current)).surface;
            Surfaces.surface(Sizing.size(EmptyUiModifier.INSTANCE, size), shape, background, 0L, 0.0f, 0.0f, ComposeRuntime.rememberLambda(-461055936, new PhotoContent(photo, pet, size), composer), composer, 12582912, 120);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PetImageRestart(pet, size, loadPhoto, changed, defaults);
        }
    }

    /**
     * Dialog showing title and message; one content block captures onDismiss, onConfirm and
     * confirmLabel, another captures onDismiss alone, and onDismiss is also passed as the dialog's
     * dismiss callback.
     */
    public static final void SectionHeader(String title, String message, String confirmLabel, Function0 onConfirm, Function0 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(1145032033);
        int dirty = (composer.changed(title) ? 4 : 2) | changed | (composer.changed(message) ? 32 : 16) | (composer.changed(confirmLabel) ? 256 : 128) | (composer.changedInstance(onConfirm) ? 2048 : 1024);
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 16384 : 8192;
        }
        // Mask 0x2493 covers the force bit and five unchanged bits; 9362 (0x2492) means all five
        // slots are unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // dirty >> 12 & 0xe moves onDismiss's slot (bits 13 to 15) down to slot 0, its
            // position in the dialog call.
            CardDefaults.dialog(onDismiss, ComposeRuntime.rememberLambda(-206102503, new TripleContent(onDismiss, onConfirm, confirmLabel), composer), null, ComposeRuntime.rememberLambda(2038455895, new CapturedContent(onDismiss, (byte) 2), composer), ComposeRuntime.rememberLambda(-11953003, new TextContent(title, (byte) 0), composer), ComposeRuntime.rememberLambda(1110326196, new TextContent(message, (byte) 1), composer), null, 0L, 0L, 0L, 0L, null, composer, dirty >> 12 & 0xe | 0x1b0c30, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SectionHeaderRestart(title, message, confirmLabel, onConfirm, onDismiss, changed);
        }
    }

    /**
     * Classifies the days from today to dueDate: negative is Overdue, zero is Today, 1 to 14 is
     * Soon, more is Later, and no date is None, so 10 days ahead is Soon and 15 ahead is Later.
     * The color follows the status ordinal, with 0 giving outline, 1 or 2 primary and any other
     * muted, so which statuses share a color depends on DueStatus's declaration order.
     */
    public static final long dueStatusColor(LocalDate dueDate, LocalDate today, Composer composer) {
        List list = PetData.species;
        DueStatus dueStatus;
        if (dueDate == null) {
            dueStatus = DueStatus.None;
        } else {
            int days = (int) ChronoUnit.DAYS.between(today, dueDate);
            dueStatus = days < 0 ? DueStatus.Overdue : days == 0 ? DueStatus.Today : days <= 14 ? DueStatus.Soon : DueStatus.Later;
        }
        int iOrdinal = dueStatus.ordinal();
        if (iOrdinal != 0) {
            if (iOrdinal != 1 && iOrdinal != 2) {
                composer.startReplaceGroup(-2030020432);
                long j = ((ColorScheme) composer.consume(ColorSchemeKey.current)).muted;
                composer.end(false);
                return j;
            }
            composer.startReplaceGroup(-2030021913);
            long j2 = ((ColorScheme) composer.consume(ColorSchemeKey.current)).primary;
            composer.end(false);
            return j2;
        }
        composer.startReplaceGroup(-2030024123);
        long j3 = ((ColorScheme) composer.consume(ColorSchemeKey.current)).outline;
        composer.end(false);
        return j3;
    }

    /**
     * Text for the days until dueDate: the no-date string for null, an overdue plural of the
     * absolute count for past dates, the today string for zero, and otherwise a plural of the
     * days. A date 3 days ago passes 3 to the overdue plural.
     */
    public static final String formatDue(LocalDate dueDate, LocalDate today, Composer composer) {
        composer.startReplaceGroup(1476421684);
        if (dueDate == null) {
            composer.startReplaceGroup(-681587866);
            String none = ResourceStrings.string(R.string.due_none, composer);
            composer.end(false);
            composer.end(false);
            return none;
        }
        composer.startReplaceGroup(1502033669);
        composer.end(false);
        List list = PetData.species;
        int days = (int) ChronoUnit.DAYS.between(today, dueDate);
        String text;
        if (days < 0) {
            composer.startReplaceGroup(1502037805);
            Object[] args = new Object[1];
            int overdueDays = -days;
            args[0] = overdueDays;
            text = ResourceStrings.plural(R.plurals.due_overdue, overdueDays, args, composer);
            composer.end(false);
        } else if (days == 0) {
            composer.startReplaceGroup(1502040310);
            text = ResourceStrings.string(R.string.due_today, composer);
            composer.end(false);
        } else {
            composer.startReplaceGroup(1502041963);
            text = ResourceStrings.plural(R.plurals.due_in_days, days, new Object[]{days}, composer);
            composer.end(false);
        }
        composer.end(false);
        return text;
    }

    /**
     * Joins the species label, breed and age with " · ", dropping nulls, so a pet with no breed
     * and no age shows only the species label; age runs from birthday to today.
     */
    public static final String petSummary(Pet pet, Composer composer) {
        String[] parts = new String[3];
        LocalDate birthDate = pet.birthday;
        LocalDate today = LocalDate.now();
        String age = formatAge(PetData.ageBetween(birthDate, today), composer);
        parts[0] = ResourceStrings.string(speciesLabel(pet.species), composer);
        parts[1] = pet.breed;
        parts[2] = age;
        return String.join(" · ", CollectionsKt.listOfNotNull(parts));
    }

    /**
     * First locale of the current configuration; formatDate and OfflineStatus use it for localized
     * formatting.
     */
    public static final Locale currentLocale(Composer composer) {
        Locale locale = ((Configuration) composer.consume(AndroidCompositionLocals_androidKt.LocalConfiguration)).getLocales().get(0);
        return locale;
    }

    /**
     * Maps the known lowercase species strings to their label resources and any other string to
     * species_other; a null species throws NullPointerException from the string switch.
     */
    public static final int speciesLabel(String species) {
        switch (species) {
            case "rabbit":
                return R.string.species_rabbit;
            case "rodent":
                return R.string.species_rodent;
            case "cat":
                return R.string.species_cat;
            case "dog":
                return R.string.species_dog;
            case "bird":
                return R.string.species_bird;
            case "fish":
                return R.string.species_fish;
            case "horse":
                return R.string.species_horse;
            case "reptile":
                return R.string.species_reptile;
            default:
                break;
        }
        return R.string.species_other;
    }
}
