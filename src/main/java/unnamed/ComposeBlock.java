/*
 * Acts as a two-argument Kotlin function whose behaviour is fixed by the byte given at
 * construction. Selectors 0 and 1 turn an Integer size and a LayoutDirection into a rounded
 * offset, and selector 2 joins a string accumulator with a Description. Every other selector casts
 * the arguments to a Composer and an Integer, then either emits one text, icon or row through that
 * composer or skips the group. Icon cases build their ImageVector on first use and keep it in a
 * static field that later calls read back. Only selectors 0 to 2 return a computed value; the rest
 * return Unit.
 */
package unnamed;

import com.devquake.pets.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Several lambda bodies merged into one class; the selector picks which one runs.
public final class ComposeBlock implements Function2 {
    /**
     * Being final, it makes an instance run the same case on every call. Values outside 0 to 28,
     * negative bytes included, fall to the default case.
     */
    public final byte selector;

    public ComposeBlock(byte selector) {
        this.selector = selector;
    }

    /**
     * Arguments are cast without checks to the types the chosen case expects, so a mismatched
     * argument raises ClassCastException and a null Integer fails on unboxing. Callers must pair
     * each selector with its argument types: (Integer, LayoutDirection) for 0 and 1, (String,
     * Description) for 2, and (Composer, Integer) for all others.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        byte b = this.selector;
        Unit unit = Unit.INSTANCE;
        // Selectors 0 to 2 return from inside their cases; every other case breaks out to the
        // single return at the end.
        switch (b) {
            case 0:
                int size = (Integer) arg1;
                // The direction is cast but never read, so a wrong type still fails here even
                // though the result depends on size alone.
                LayoutDirection direction = (LayoutDirection) arg2;
                // The factor 1.0F + 0.0F is one, so this rounds half the size: 7 gives 3.5, which
                // Math.round turns into 4, and 10 gives 5.
                return Math.round((1.0F + 0.0F) * ((size - 0) / 2.0F));
            case 1:
                // The direction selects -1 for Ltr and 1 for any other value, so the factor is 0
                // or 2. For size 10 the result is 0 under Ltr and round(2 × 5) = 10 otherwise.
                return Math.round((1.0F + (((LayoutDirection) arg2) == LayoutDirection.Ltr ? -1.0F : 1.0F)) * ((Integer) arg1 / 2.0F));
            case 2:
                String acc = (String) arg1;
                Description part = (Description) arg2;
                // Folding Descriptions through this case yields a comma-separated list with no
                // leading separator: starting from "" and adding A then B gives "A", then "A, B".
                return acc.length() == 0 ? part.toString() : new StringBuilder(acc).append(", ").append(part).toString();
            case 3:
                Composer it = (Composer) arg1;
                // The first argument is bit 0 of the Integer; the second is false only when the
                // low two bits equal 2. For 2 that is (0, false), for 3 (1, true), for 0 (0,
                // true). Every composer case below makes the same test and calls skipToGroupEnd when
                // it returns false.
                if (it.shouldExecute((Integer) arg2 & 1, ((Integer) arg2 & 3) != 2)) {
                    // Reads the sign-out title through the composer and passes it as the only
                    // non-default value; the zeros, nulls, false and the final number are shared
                    // by every plain text case here.
                    Texts.text(Strings.get(R.string.account_sign_out_title, it), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, it, 0, 0, 262142);
                    break;
                } else {
                    // When the test fails, nothing is emitted and the composer is told to skip to
                    // the end of its group; every later composer case has the same two outcomes.
                    it.skipToGroupEnd();
                    break;
                }
            case 4:
                Composer it2 = (Composer) arg1;
                if (it2.shouldExecute((Integer) arg2 & 1, ((Integer) arg2 & 3) != 2)) {
                    // Same shape as case 3; only the string resource, the sign-out body text,
                    // differs.
                    Texts.text(Strings.get(R.string.account_sign_out_text, it2), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, it2, 0, 0, 262142);
                    break;
                } else {
                    it2.skipToGroupEnd();
                    break;
                }
            case 5:
                Composer it3 = (Composer) arg1;
                if (it3.shouldExecute((Integer) arg2 & 1, ((Integer) arg2 & 3) != 2)) {
                    // Problem-report label, built exactly like the other plain text cases.
                    Texts.text(Strings.get(R.string.report_problem, it3), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, it3, 0, 0, 262142);
                    break;
                } else {
                    it3.skipToGroupEnd();
                    break;
                }
            case 6:
                Composer it4 = (Composer) arg1;
                if (it4.shouldExecute((Integer) arg2 & 1, ((Integer) arg2 & 3) != 2)) {
                    // The icon is built once and cached.
                    ImageVector icon = CalendarIcons.a;
                    // A null field means no earlier call has built the icon; once it is set, later
                    // calls go straight to Icon.icon with the stored vector.
                    if (icon == null) {
                        // The builder gets the icon name and four 24.0F sizes; its other arguments
                        // match every inline icon here except case 8, which passes true for the
                        // boolean.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.EditCalendar", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        // Each shape gets its own SolidFill made from the same ColorValues colour.
                        SolidFill fill = new SolidFill(ColorValues.b);
                        // Calls on this builder are recorded in order and that order defines the
                        // outline, so reordering or dropping any call below changes the drawn
                        // shape.
                        PathCommandBuilder path = new PathCommandBuilder((byte) 22);
                        path.u(5.0F, 10.0F);
                        path.o(14.0F);
                        path.G(2.0F);
                        path.o(2.0F);
                        path.F(6.0F);
                        path.j(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        path.o(-1.0F);
                        path.F(2.0F);
                        path.o(-2.0F);
                        path.G(2.0F);
                        path.m(8.0F);
                        path.F(2.0F);
                        path.m(6.0F);
                        path.G(2.0F);
                        path.m(5.0F);
                        path.i(3.89F, 4.0F, 3.01F, 4.9F, 3.01F, 6.0F);
                        path.s(3.0F, 20.0F);
                        path.j(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                        path.o(7.0F);
                        path.G(-2.0F);
                        path.m(5.0F);
                        path.F(10.0F);
                        path.g();
                        path.u(5.0F, 6.0F);
                        path.o(14.0F);
                        path.G(2.0F);
                        path.m(5.0F);
                        path.F(6.0F);
                        path.g();
                        path.u(22.84F, 16.28F);
                        path.t(-0.71F, 0.71F);
                        path.t(-2.12F, -2.12F);
                        path.t(0.71F, -0.71F);
                        path.j(0.39F, -0.39F, 1.02F, -0.39F, 1.41F, 0.0F);
                        path.t(0.71F, 0.71F);
                        path.i(23.23F, 15.26F, 23.23F, 15.89F, 22.84F, 16.28F);
                        path.g();
                        path.u(19.3F, 15.58F);
                        path.t(2.12F, 2.12F);
                        path.t(-5.3F, 5.3F);
                        path.m(14.0F);
                        path.G(-2.12F);
                        path.s(19.3F, 15.58F);
                        path.g();
                        ImageVectorBuilder.a(builder, (ArrayList) path.g, fill);
                        icon = builder.b();
                        // Storing the vector makes the null check above false on every later call
                        // with this selector, across all instances, because the field is static.
                        CalendarIcons.a = icon;
                    }
                    // The calendar-add description string is looked up on every call, even though
                    // the icon itself is reused.
                    Icon.icon(icon, Strings.get(R.string.calendar_add, it4), null, 0L, it4, 0, 12);
                    break;
                } else {
                    it4.skipToGroupEnd();
                    break;
                }
            case 7:
                Composer it5 = (Composer) arg1;
                if (it5.shouldExecute((Integer) arg2 & 1, ((Integer) arg2 & 3) != 2)) {
                    // Shows the care tab label through PetDisplayKt.DetailRow, the only case here
                    // that uses that function.
                    PetDisplayKt.DetailRow(Strings.get(R.string.tab_care, it5), null, it5, 0, 2);
                    break;
                } else {
                    it5.skipToGroupEnd();
                    break;
                }
            case 8:
                Composer it6 = (Composer) arg1;
                if (it6.shouldExecute((Integer) arg2 & 1, ((Integer) arg2 & 3) != 2)) {
                    ImageVector icon = AutoMirroredIcons.L0;
                    // Same lazy build as case 6, kept in AutoMirroredIcons.L0.
                    if (icon == null) {
                        // The only inline icon builder here that receives true for its boolean
                        // argument.
                        ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Outlined.ArrowBack", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                        SolidFill fill = new SolidFill(ColorValues.b);
                        PathCommandBuilder path = new PathCommandBuilder((byte) 22);
                        path.u(20.0F, 11.0F);
                        path.m(7.83F);
                        path.t(5.59F, -5.59F);
                        path.s(12.0F, 4.0F);
                        path.t(-8.0F, 8.0F);
                        path.t(8.0F, 8.0F);
                        path.t(1.41F, -1.41F);
                        path.s(7.83F, 13.0F);
                        path.m(20.0F);
                        path.G(-2.0F);
                        path.g();
                        ImageVectorBuilder.a(builder, (ArrayList) path.g, fill);
                        icon = builder.b();
                        AutoMirroredIcons.L0 = icon;
                    }
                    // Labelled with the back string; the vector built on the first call serves
                    // every later call with selector 8.
                    Icon.icon(icon, Strings.get(R.string.dq_back, it6), null, 0L, it6, 0, 12);
                    break;
                } else {
                    it6.skipToGroupEnd();
                    break;
                }
            case 9:
                Composer it7 = (Composer) arg1;
                if (it7.shouldExecute((Integer) arg2 & 1, ((Integer) arg2 & 3) != 2)) {
                    // The vector comes from CalendarIcons.D() rather than an inline builder; only
                    // the notifications label is looked up here.
                    Icon.icon(CalendarIcons.D(), Strings.get(R.string.dq_notifications, it7), null, 0L, it7, 0, 12);
                    break;
                } else {
                    it7.skipToGroupEnd();
                    break;
                }
            case 10:
                Composer it8 = (Composer) arg1;
                // The test is inverted: when it passes nothing is emitted at all, so this case
                // either skips the group or does nothing.
                if (!it8.shouldExecute((Integer) arg2 & 1, ((Integer) arg2 & 3) != 2)) {
                    it8.skipToGroupEnd();
                }
                break;
            case 11:
                Composer it9 = (Composer) arg1;
                if (it9.shouldExecute((Integer) arg2 & 1, ((Integer) arg2 & 3) != 2)) {
                    // Delegates to ActionRow.showBanner with 0 and the composer; no string
                    // resource is read in this case.
                    ActionRow.showBanner(0, it9);
                    break;
                } else {
                    it9.skipToGroupEnd();
                    break;
                }
            case 12:
                Composer it10 = (Composer) arg1;
                if (it10.shouldExecute((Integer) arg2 & 1, ((Integer) arg2 & 3) != 2)) {
                    Texts.text(Strings.get(R.string.form_notes, it10), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, it10, 0, 0, 262142);
                    break;
                } else {
                    it10.skipToGroupEnd();
                    break;
                }
            case 13:
                Composer it11 = (Composer) arg1;
                if (it11.shouldExecute((Integer) arg2 & 1, ((Integer) arg2 & 3) != 2)) {
                    Texts.text(Strings.get(R.string.form_notes_hint, it11), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, it11, 0, 0, 262142);
                    break;
                } else {
                    it11.skipToGroupEnd();
                    break;
                }
            case 14:
                Composer it12 = (Composer) arg1;
                if (it12.shouldExecute((Integer) arg2 & 1, ((Integer) arg2 & 3) != 2)) {
                    // Same lazy build pattern as case 6, kept in MoreIcons.h and labelled below
                    // with the more-options string.
                    ImageVector icon = MoreIcons.h;
                    if (icon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.MoreVert", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        SolidFill fill = new SolidFill(ColorValues.b);
                        PathCommandBuilder path = new PathCommandBuilder((byte) 22);
                        path.u(12.0F, 8.0F);
                        path.j(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.y(-0.9F, -2.0F, -2.0F, -2.0F);
                        path.y(-2.0F, 0.9F, -2.0F, 2.0F);
                        path.y(0.9F, 2.0F, 2.0F, 2.0F);
                        path.g();
                        path.u(12.0F, 10.0F);
                        path.j(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.y(0.9F, 2.0F, 2.0F, 2.0F);
                        path.y(2.0F, -0.9F, 2.0F, -2.0F);
                        path.y(-0.9F, -2.0F, -2.0F, -2.0F);
                        path.g();
                        path.u(12.0F, 16.0F);
                        path.j(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.y(0.9F, 2.0F, 2.0F, 2.0F);
                        path.y(2.0F, -0.9F, 2.0F, -2.0F);
                        path.y(-0.9F, -2.0F, -2.0F, -2.0F);
                        path.g();
                        ImageVectorBuilder.a(builder, (ArrayList) path.g, fill);
                        icon = builder.b();
                        MoreIcons.h = icon;
                    }
                    Icon.icon(icon, Strings.get(R.string.more_options, it12), null, 0L, it12, 0, 12);
                    break;
                } else {
                    it12.skipToGroupEnd();
                    break;
                }
            case 15:
                Composer it13 = (Composer) arg1;
                if (it13.shouldExecute((Integer) arg2 & 1, ((Integer) arg2 & 3) != 2)) {
                    Texts.text(Strings.get(R.string.pet_edit, it13), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, it13, 0, 0, 262142);
                    break;
                } else {
                    it13.skipToGroupEnd();
                    break;
                }
            case 16:
                Composer it14 = (Composer) arg1;
                if (it14.shouldExecute((Integer) arg2 & 1, ((Integer) arg2 & 3) != 2)) {
                    Texts.text(Strings.get(R.string.invite_title, it14), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, it14, 0, 0, 262142);
                    break;
                } else {
                    it14.skipToGroupEnd();
                    break;
                }
            case 17:
                Composer it15 = (Composer) arg1;
                if (it15.shouldExecute((Integer) arg2 & 1, ((Integer) arg2 & 3) != 2)) {
                    // Differs from the plain text cases by passing, as the third argument, the
                    // error colour of the ColorScheme read from the composer, and by a different
                    // final number.
                    Texts.text(Strings.get(R.string.pet_delete, it15), null, ((ColorScheme) it15.consume(ColorSchemeKey.current)).error, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, it15, 0, 0, 262138);
                    break;
                } else {
                    it15.skipToGroupEnd();
                    break;
                }
            case 18:
                Composer it16 = (Composer) arg1;
                if (it16.shouldExecute((Integer) arg2 & 1, ((Integer) arg2 & 3) != 2)) {
                    // Same error-coloured text as case 17, for the leave label.
                    Texts.text(Strings.get(R.string.leave, it16), null, ((ColorScheme) it16.consume(ColorSchemeKey.current)).error, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, it16, 0, 0, 262138);
                    break;
                } else {
                    it16.skipToGroupEnd();
                    break;
                }
            case 19:
                Composer it17 = (Composer) arg1;
                if (it17.shouldExecute((Integer) arg2 & 1, ((Integer) arg2 & 3) != 2)) {
                    // Cases 19 and 20 share the MoreIcons.B() vector and differ only in the
                    // description string.
                    Icon.icon(MoreIcons.B(), Strings.get(R.string.weight_remove, it17), null, 0L, it17, 0, 12);
                    break;
                } else {
                    it17.skipToGroupEnd();
                    break;
                }
            case 20:
                Composer it18 = (Composer) arg1;
                if (it18.shouldExecute((Integer) arg2 & 1, ((Integer) arg2 & 3) != 2)) {
                    Icon.icon(MoreIcons.B(), Strings.get(R.string.carer_remove, it18), null, 0L, it18, 0, 12);
                    break;
                } else {
                    it18.skipToGroupEnd();
                    break;
                }
            case 21:
                Composer it19 = (Composer) arg1;
                if (it19.shouldExecute((Integer) arg2 & 1, ((Integer) arg2 & 3) != 2)) {
                    ImageVector icon = GroupIcons.b;
                    if (icon == null) {
                        // The largest inline icon: five shapes, each passed to
                        // ImageVectorBuilder.a with its own SolidFill.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.GroupAdd", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        // Read once so all five fills use the same colour.
                        long color = ColorValues.b;
                        SolidFill fill = new SolidFill(color);
                        PathCommandBuilder path = new PathCommandBuilder((byte) 22);
                        path.u(22.0F, 9.0F);
                        path.t(0.0F, -2.0F);
                        path.t(-2.0F, 0.0F);
                        path.t(0.0F, 2.0F);
                        path.t(-2.0F, 0.0F);
                        path.t(0.0F, 2.0F);
                        path.t(2.0F, 0.0F);
                        path.t(0.0F, 2.0F);
                        path.t(2.0F, 0.0F);
                        path.t(0.0F, -2.0F);
                        path.t(2.0F, 0.0F);
                        path.t(0.0F, -2.0F);
                        path.g();
                        ImageVectorBuilder.a(builder, (ArrayList) path.g, fill);
                        SolidFill fill2 = new SolidFill(color);
                        PathCommandBuilder path2 = new PathCommandBuilder((byte) 22);
                        path2.u(8.0F, 12.0F);
                        path2.j(2.21F, 0.0F, 4.0F, -1.79F, 4.0F, -4.0F);
                        path2.y(-1.79F, -4.0F, -4.0F, -4.0F);
                        path2.x(4.0F, 5.79F, 4.0F, 8.0F);
                        path2.x(5.79F, 12.0F, 8.0F, 12.0F);
                        path2.g();
                        path2.u(8.0F, 6.0F);
                        path2.j(1.1F, 0.0F, 2.0F, 0.9F, 2.0F, 2.0F);
                        path2.y(-0.9F, 2.0F, -2.0F, 2.0F);
                        path2.x(6.0F, 9.1F, 6.0F, 8.0F);
                        path2.x(6.9F, 6.0F, 8.0F, 6.0F);
                        path2.g();
                        ImageVectorBuilder.a(builder, (ArrayList) path2.g, fill2);
                        SolidFill fill3 = new SolidFill(color);
                        PathCommandBuilder path3 = new PathCommandBuilder((byte) 22);
                        path3.u(8.0F, 13.0F);
                        path3.j(-2.67F, 0.0F, -8.0F, 1.34F, -8.0F, 4.0F);
                        path3.G(3.0F);
                        path3.o(16.0F);
                        path3.G(-3.0F);
                        path3.i(16.0F, 14.34F, 10.67F, 13.0F, 8.0F, 13.0F);
                        path3.g();
                        path3.u(14.0F, 18.0F);
                        path3.m(2.0F);
                        path3.G(-0.99F);
                        path3.i(2.2F, 16.29F, 5.3F, 15.0F, 8.0F, 15.0F);
                        path3.y(5.8F, 1.29F, 6.0F, 2.0F);
                        path3.F(18.0F);
                        path3.g();
                        ImageVectorBuilder.a(builder, (ArrayList) path3.g, fill3);
                        SolidFill fill4 = new SolidFill(color);
                        // The last two shapes are written as node lists directly rather than
                        // through PathCommandBuilder; 32 is only an initial capacity, and the
                        // lists end up holding six and seven nodes.
                        ArrayList nodes = new ArrayList<>(32);
                        nodes.add(new MoveToNode(12.51F, 4.05F));
                        nodes.add(new CurveToNode(13.43F, 5.11F, 14.0F, 6.49F, 14.0F, 8.0F));
                        nodes.add(new RelativeReflectiveCurveNode(-0.57F, 2.89F, -1.49F, 3.95F));
                        nodes.add(new CurveToNode(14.47F, 11.7F, 16.0F, 10.04F, 16.0F, 8.0F));
                        nodes.add(new ReflectiveCurveNode(14.47F, 4.3F, 12.51F, 4.05F));
                        // The same close-node instance from CloseNode is added to both lists.
                        CloseNode close = CloseNode.c;
                        nodes.add(close);
                        ImageVectorBuilder.a(builder, nodes, fill4);
                        SolidFill fill5 = new SolidFill(color);
                        ArrayList nodes2 = new ArrayList<>(32);
                        nodes2.add(new MoveToNode(16.53F, 13.83F));
                        nodes2.add(new CurveToNode(17.42F, 14.66F, 18.0F, 15.7F, 18.0F, 17.0F));
                        nodes2.add(new RelativeVerticalLineNode(3.0F));
                        nodes2.add(new RelativeHorizontalLineNode(2.0F));
                        nodes2.add(new RelativeVerticalLineNode(-3.0F));
                        nodes2.add(new CurveToNode(20.0F, 15.55F, 18.41F, 14.49F, 16.53F, 13.83F));
                        nodes2.add(close);
                        ImageVectorBuilder.a(builder, nodes2, fill5);
                        // Kept in GroupIcons.b; the join-code title labels this icon, and case 24
                        // shows the same string as text.
                        icon = builder.b();
                        GroupIcons.b = icon;
                    }
                    Icon.icon(icon, Strings.get(R.string.join_code_title, it19), null, 0L, it19, 0, 12);
                    break;
                } else {
                    it19.skipToGroupEnd();
                    break;
                }
            case 22:
                Composer it20 = (Composer) arg1;
                if (it20.shouldExecute((Integer) arg2 & 1, ((Integer) arg2 & 3) != 2)) {
                    Texts.text(Strings.get(R.string.add_pet, it20), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, it20, 0, 0, 262142);
                    break;
                } else {
                    it20.skipToGroupEnd();
                    break;
                }
            case 23:
                Composer it21 = (Composer) arg1;
                if (it21.shouldExecute((Integer) arg2 & 1, ((Integer) arg2 & 3) != 2)) {
                    ImageVector icon = AddIcons.W;
                    if (icon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Add", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        SolidFill fill = new SolidFill(ColorValues.b);
                        PathCommandBuilder path = new PathCommandBuilder((byte) 22);
                        path.u(19.0F, 13.0F);
                        path.o(-6.0F);
                        path.G(6.0F);
                        path.o(-2.0F);
                        path.G(-6.0F);
                        path.m(5.0F);
                        path.G(-2.0F);
                        path.o(6.0F);
                        path.F(5.0F);
                        path.o(2.0F);
                        path.G(6.0F);
                        path.o(6.0F);
                        path.G(2.0F);
                        path.g();
                        ImageVectorBuilder.a(builder, (ArrayList) path.g, fill);
                        icon = builder.b();
                        AddIcons.W = icon;
                    }
                    // The only icon call here with null as its second argument and 48 in place of
                    // 0, so no string resource is read for it.
                    Icon.icon(icon, null, null, 0L, it21, 48, 12);
                    break;
                } else {
                    it21.skipToGroupEnd();
                    break;
                }
            case 24:
                Composer it22 = (Composer) arg1;
                if (it22.shouldExecute((Integer) arg2 & 1, ((Integer) arg2 & 3) != 2)) {
                    // Shows the same join-code title string that labels the icon in case 21.
                    Texts.text(Strings.get(R.string.join_code_title, it22), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, it22, 0, 0, 262142);
                    break;
                } else {
                    it22.skipToGroupEnd();
                    break;
                }
            case 25:
                Composer it23 = (Composer) arg1;
                if (it23.shouldExecute((Integer) arg2 & 1, ((Integer) arg2 & 3) != 2)) {
                    Texts.text(Strings.get(R.string.join_code_label, it23), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, it23, 0, 0, 262142);
                    break;
                } else {
                    it23.skipToGroupEnd();
                    break;
                }
            case 26:
                Composer it24 = (Composer) arg1;
                if (it24.shouldExecute((Integer) arg2 & 1, ((Integer) arg2 & 3) != 2)) {
                    // Same lazy build pattern as case 6, kept in CloseIcons.F0 and labelled below
                    // with the promo-close string.
                    ImageVector icon = CloseIcons.F0;
                    if (icon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Close", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        SolidFill fill = new SolidFill(ColorValues.b);
                        PathCommandBuilder path = new PathCommandBuilder((byte) 22);
                        path.u(19.0F, 6.41F);
                        path.s(17.59F, 5.0F);
                        path.s(12.0F, 10.59F);
                        path.s(6.41F, 5.0F);
                        path.s(5.0F, 6.41F);
                        path.s(10.59F, 12.0F);
                        path.s(5.0F, 17.59F);
                        path.s(6.41F, 19.0F);
                        path.s(12.0F, 13.41F);
                        path.s(17.59F, 19.0F);
                        path.s(19.0F, 17.59F);
                        path.s(13.41F, 12.0F);
                        path.s(19.0F, 6.41F);
                        path.g();
                        ImageVectorBuilder.a(builder, (ArrayList) path.g, fill);
                        icon = builder.b();
                        CloseIcons.F0 = icon;
                    }
                    Icon.icon(icon, Strings.get(R.string.promo_close, it24), null, 0L, it24, 0, 12);
                    break;
                } else {
                    it24.skipToGroupEnd();
                    break;
                }
            case 27:
                Composer it25 = (Composer) arg1;
                if (it25.shouldExecute((Integer) arg2 & 1, ((Integer) arg2 & 3) != 2)) {
                    Texts.text(Strings.get(R.string.care_done_note, it25), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, it25, 0, 0, 262142);
                    break;
                } else {
                    it25.skipToGroupEnd();
                    break;
                }
            case 28:
                Composer it26 = (Composer) arg1;
                if (it26.shouldExecute((Integer) arg2 & 1, ((Integer) arg2 & 3) != 2)) {
                    Texts.text(Strings.get(R.string.care_done_note_hint, it26), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, it26, 0, 0, 262142);
                    break;
                } else {
                    it26.skipToGroupEnd();
                    break;
                }
            // Catches every selector not listed above, including 29 and negative bytes, and shows
            // the care-what text; a new case must sit above this branch or it never runs.
            default:
                Composer it27 = (Composer) arg1;
                if (it27.shouldExecute((Integer) arg2 & 1, ((Integer) arg2 & 3) != 2)) {
                    Texts.text(Strings.get(R.string.care_what, it27), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, it27, 0, 0, 262142);
                    break;
                } else {
                    it27.skipToGroupEnd();
                    break;
                }
        }
        // The composer cases emit through the composer, so the value returned for them is always
        // Unit.
        return unit;
    }
}
