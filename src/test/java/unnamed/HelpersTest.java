package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.net.Uri;

import com.talravel.entsearch.entity.LegalPersonInfo;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The data helpers of package unnamed that the app's parts build on. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    static final class Pair<A, B> {
        Type mapOfListToValue(Type key, Type value) {
            return new TypeReference<Map<List<A>, B>>(key, value) { }.getType();
        }
    }

    @Test
    public void typeReferenceFillsTheTypeVariablesInOrderThroughNestedTypes() {
        ParameterizedType map = (ParameterizedType) new Pair<>().mapOfListToValue(String.class, Integer.class);
        assertEquals(Map.class, map.getRawType());
        ParameterizedType list = (ParameterizedType) map.getActualTypeArguments()[0];
        assertEquals(String.class, list.getActualTypeArguments()[0]);
        assertEquals(Integer.class, map.getActualTypeArguments()[1]);
    }

    @Test
    public void fileDataSourceReadsFromTheGivenPosition() throws Exception {
        File file = File.createTempFile("data", ".bin");
        file.deleteOnExit();
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4, 5});
        FileDataSource source = new FileDataSource();
        assertEquals(3, source.open(new DataSpec(Uri.fromFile(file), 2, -1)));
        byte[] buffer = new byte[3];
        assertEquals(3, source.read(buffer, 0, 8));
        assertArrayEquals(new byte[]{3, 4, 5}, buffer);
        assertEquals(-1, source.read(buffer, 0, 8));
        source.close();
    }

    @Test
    public void placeholderResponseHoldsAnEmptyResultOfTheAskedType() {
        assertTrue(ResponseUtils.createPlaceholderResponse(LegalPersonInfo.class).getResult() instanceof LegalPersonInfo);
    }

    @Test
    public void resetTaskBringsBackTheDefaultPointSize() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        float density = resources.getDisplayMetrics().density;
        DisplayUtils.adaptWidth(resources, 1000);
        DisplayUtils.getResetTask().run();
        assertEquals(Math.round(100 * density), DisplayUtils.dp2px(100));
    }
}
