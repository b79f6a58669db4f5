package app.notes.dao;

import O2.s_2;

import converter.InstantConverter;

import com.google.android.gms.internal.measurement.M1_2;

/**
 * Data Access Object for [MediaEntity] attachments.
 */
public final class NoteMediaDao {

    public final InstantConverter converter = new InstantConverter();

    public final s_2 database;

    public final DaoStatement insertAdapter;
    /**
     * DaoCallable case 0 binds a single String as parameter 1 of this statement.
     */
    public final DaoStatement updateAdapter;

    public final M1_2 sharedQueries;

    public NoteMediaDao(s_2 database) {
        this.database = database;
        
        this.insertAdapter = new DaoStatement(database, 0);
        this.updateAdapter = new DaoStatement(database, 1);
        // kind 0 picks the variants for this DAO. NoteRelationsDao passes 1 and NoteCacheDao
        // passes 2 to the same classes.
        this.sharedQueries = new M1_2(
            new EntityInsertAdapter(this, database, 0),
            new ReviewClickLambda(this, database, 0));
    }
}
