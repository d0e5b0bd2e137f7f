// Stand-in for the UI toolkit's host (the window that runs composables). It draws nothing: it runs
// the content and gives back what it emitted.
//
//   UiTree tree = UiHost.render(context, content);  // content: (Composer, Integer) -> Unit
//   System.out.print(tree);                         // "Text: Step 1 of 4", "Button[enabled]: Next", ...
//   tree.find("Next").click();                      // presses the element, or the button around a text
//   tree.find("Name").type("Rex");                  // finds a field by its label and types into it
//   tree = tree.render();                           // runs the content again; remembered state stays
//
// The content sees the Context and its Configuration as composition locals
// (AndroidCompositionLocals_androidKt.b and .a).
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function2;

public final class UiHost {
    public static UiTree render(Context context, Function2<? super Composer, ? super Integer, ?> content) {
        LocalMap locals = new LocalMap();
        locals.put(AndroidCompositionLocals_androidKt.b, context);
        locals.put(AndroidCompositionLocals_androidKt.a, context.getResources().getConfiguration());
        return new UiComposer(locals).render(content);
    }
}
