// Stand-in for the UI toolkit's host (the window that runs composables). It draws nothing: it runs
// the content and gives back what it emitted.
//
//   UiTree tree = UiHost.render(context, content);  // content: (Composer, Integer) -> Unit
//   System.out.print(tree);                         // "Text: Step 1 of 4", "Button[enabled]: Next", ...
//   tree.find("Next").click();                      // presses the element, or the button around a text
//   tree.find("Name").type("Rex");                  // finds a field by its label and types into it
//   tree = tree.render();                           // runs the content again; remembered state stays
//
// The content sees as composition locals the Context and its Configuration (LocalContext and
// LocalConfiguration), the type scale, the colours, the signed-in account (AuthLocal) and a banner
// state (ActionRow). The effects it launches run in the composer's
// CompositionScope; each render is a frame.
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function2;

public final class UiHost {
    public static UiTree render(Context context, Function2<? super Composer, ? super Integer, ?> content) {
        LocalMap locals = new LocalMap();
        locals.put(AndroidCompositionLocals_androidKt.LocalContext, context);
        locals.put(AndroidCompositionLocals_androidKt.LocalConfiguration, context.getResources().getConfiguration());
        TypeScale typeScale = new TypeScale();
        locals.put(TypeScaleLocal.LOCAL, typeScale);
        locals.put(PaletteLocal.LOCAL, new ColorScheme());
        locals.put(AuthLocal.current, new AuthState(context));
        locals.put(ActionRow.current, new BannerState(typeScale.subheading));
        return new UiComposer(locals).render(content);
    }
}
