/*
 * Pairs the database with an upsert adapter built from insert and update adapters of kind 2.
 * DaoCallable case 3 calls its upsert on a list inside a transaction.
 */
package app.notes.dao;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

import com.lanvavia.notes.database.converter.InstantConverter;

/**
 * Data Access Object for [NoteEntity].
 */
public final class NoteCacheDao {

    public final InstantConverter converter = new InstantConverter();

    public final RoomDatabase database;

    public final EntityUpsertionAdapter sharedQueries;

    public NoteCacheDao(RoomDatabase database) {
        this.database = database;
        
        new DaoStatement(database, 3);
        this.sharedQueries = new EntityUpsertionAdapter(
            new EntityInsertAdapter(this, database, 2),
            new EntityUpdateAdapter(this, database, 2));
    }
}
