/*
 * Checks the screen the program opens on and draws it for inspection. startShowsTheHomeScreen
 * prints every visible text and asserts the default team names, zero scores, three bottom
 * navigation items and the ad view. It then renders the decor view into a bitmap saved as a PNG;
 * GraphicsMode NATIVE makes that drawing produce real pixels.
 * generatedIdsKeepTheFirstCommitsValues asserts that the id constants in app.resources.ids equal
 * the matching R values.
 */
package br.com.alrelin.marcatento;

import static br.com.alrelin.marcatento.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.resources.ids.LayoutIds;
import app.resources.ids.MenuIds;
import app.resources.ids.PluralIds;
import app.resources.ids.StringIds;
import app.resources.ids.StyleIds;
import app.resources.ids.ViewIds;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The start: `mvn -B test -Dtest=MainActivityStartTest` prints the home screen and draws it to a PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityStartTest {
    @Test
    public void startShowsTheHomeScreen() throws Exception {
        // try-with-resources closes the controller, which destroys the activity at the end of the
        // test.
        try (ActivityController<MainActivity> controller = AppTestSupport.start()) {
            MainActivity activity = controller.get();
            View root = activity.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            AppTestSupport.collectTexts(root, texts);
            System.out.println("Texts on the screen: " + texts);
            assertEquals("Nós", text(root, R.id.tv_team_1));
            assertEquals("Eles", text(root, R.id.tv_team_2));
            assertEquals("0", text(root, R.id.tv_score_team_1));
            assertEquals("0", text(root, R.id.tv_score_team_2));
            assertEquals(3, ((BottomNavigationView) activity.findViewById(R.id.bottom_nav_main)).getMenu().size());
            assertNotNull(activity.findViewById(R.id.adView));

            // The bitmap takes the decor view's size from the layout done by setup; a zero width
            // or height would make createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, so the target directory must exist,
            // as it does under Maven.
            try (FileOutputStream out = new FileOutputStream("target/home-screen.png")) {
                // PNG is lossless, so the quality of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen drawn to target/home-screen.png");
        }
    }

    @Test
    public void generatedIdsKeepTheFirstCommitsValues() {
        // A changed resource number in either table makes one of these pairs differ and fails
        // here.
        assertEquals(LayoutIds.home_fragment, R.layout.home_fragment);
        assertEquals(ViewIds.tv_score_team_1, R.id.tv_score_team_1);
        assertEquals(MenuIds.menu_principal, R.menu.menu_principal);
        assertEquals(StringIds.time_campeao, R.string.time_campeao);
        assertEquals(PluralIds.total_partidas, R.plurals.total_partidas);
        assertEquals(StyleIds.root, R.xml.root);
    }
}
