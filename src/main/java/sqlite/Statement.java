/*
 * close is redeclared without a checked exception, so try-with-resources blocks such as the one in
 * SchemaOpenHelper.onCreate need no catch.
 */
package sqlite;

/**
 * A compiled SQL statement: bind its parameters (index 1 is the first), run it, close it.
 */
public interface Statement extends AutoCloseable {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindString(int index, String value);

    int executeUpdateDelete();

    long executeInsert();

    @Override
    void close();
}
