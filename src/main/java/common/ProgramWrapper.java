/*
 * Forwards parameter binding and close to one platform SQLiteProgram. Indexes are 1-based, as
 * SQLite numbers its parameters. After close, the program should not be used again.
 */
package common;

import android.database.sqlite.SQLiteProgram;

/**
 * Binds parameters of a platform SQLiteProgram and closes it.
 */
public class ProgramWrapper {
    private final SQLiteProgram program;

    public ProgramWrapper(SQLiteProgram program) {
        this.program = program;
    }

    public void bindNull(int index) {
        program.bindNull(index);
    }

    public void bindLong(int index, long value) {
        program.bindLong(index, value);
    }

    public void bindString(int index, String value) {
        program.bindString(index, value);
    }

    public void close() {
        program.close();
    }
}
