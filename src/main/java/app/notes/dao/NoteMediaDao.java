/*
 * Holds the database, two shared statements and an upsert adapter that pairs insert and update
 * adapters of kind 0. DaoCallable case 0 runs updateAdapter with one bound string, and case 1 runs
 * sharedQueries.upsert on a list, each inside a transaction.
 */
package app.notes.dao;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

import com.lanvavia.notes.database.converter.InstantConverter;

/**
 * Data Access Object for [MediaEntity] attachments.
 */
public final class NoteMediaDao {

    public final InstantConverter converter = new InstantConverter();

    public final RoomDatabase database;

    public final DaoStatement insertAdapter;
    public final DaoStatement updateAdapter;

    public final EntityUpsertionAdapter sharedQueries;

    public NoteMediaDao(RoomDatabase database) {
        this.database = database;
        
        this.insertAdapter = new DaoStatement(database, 0);
        this.updateAdapter = new DaoStatement(database, 1);
        this.sharedQueries = new EntityUpsertionAdapter(
            new EntityInsertAdapter(this, database, 0),
            new EntityUpdateAdapter(this, database, 0));
    }
}
