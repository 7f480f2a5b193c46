/*
 * Stores two rows in html_table through DatabaseHelper, then reads them back through
 * HtmlRepository. A name lookup should return that row's fields, an unknown name should return
 * null, and a null name should return the row stored with an empty name. The helper's database is
 * closed before the repository opens its own.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.model.HtmlRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HtmlRepositoryTest {

    /**
     * Each row gets the same creation date and ver "3", so the name column is all that tells the
     * two rows apart.
     */
    static void insert(SQLiteDatabase db, String name, String data) {
        ContentValues values = new ContentValues();
        values.put("crdate", "2026-12-01");
        values.put("data", data);
        values.put("name", name);
        values.put("ver", "3");
        db.insert("html_table", null, values);
    }

    @Test
    public void pageIsFoundByItsNameOnly() {
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        insert(db, "splash", "<html>ad</html>");
        // This row has an empty name and is the one a null lookup is expected to return.
        insert(db, "", "<html>default</html>");
        db.close();

        HtmlRepository repository = new HtmlRepository(RuntimeEnvironment.getApplication());
        HtmlRecord record = repository.queryByName("splash");
        assertEquals("<html>ad</html>", record.data);
        assertEquals("splash", record.name);
        assertEquals("3", record.version);
        assertEquals("2026-12-01", record.createdDate);
        // "splash" is the first insert into an empty table, so it gets id 1.
        assertEquals(Integer.valueOf(1), record.recordId);
        assertNull(repository.queryByName("banner"));
        assertEquals("<html>default</html>", repository.queryByName(null).data);
    }
}
