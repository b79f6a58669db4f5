package app.notes.dao;

import O2.s_2;

import converter.InstantConverter;

import com.google.android.gms.internal.measurement.M1_2;

/**
 * Data Access Object for [NoteEntity].
 */
public final class NoteCacheDao {

    public final InstantConverter converter = new InstantConverter();

    public final s_2 database;

    /**
     * Built from kind 2 variants. DaoCallable case 3 passes a list to N inside a transaction.
     */
    public final M1_2 sharedQueries;

    public NoteCacheDao(s_2 database) {
        this.database = database;
        
        new DaoStatement(database, 3);
        this.sharedQueries = new M1_2(
            new EntityInsertAdapter(this, database, 2),
            new ReviewClickLambda(this, database, 2));
    }
}
