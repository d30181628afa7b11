/*
 * A ThemeListActivity whose onInit hook returns one fixed string.
 */
package galnetia.theme;

public class MainActivity extends ThemeListActivity {
    @Override
    protected String onInit() {
        return "200000000";
    }
}
