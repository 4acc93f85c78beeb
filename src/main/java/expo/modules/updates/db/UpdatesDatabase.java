package expo.modules.updates.db;

import android.content.Context;
import org.jetbrains.annotations.NotNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.updates.functions.DispatchFunction;
import assets.AssetEntity;
import db.SqlDatabase;
import entity.UpdateEntity;

/**
 * The updates database (Room): stored updates, their assets and the JSON values of each scope.
 * Versions 4 to 10 are reached through DispatchFunction's schema changes, kinds 3, 4, 5, 2, 0, 1 in
 * that order.
 */
@Database(entities = {UpdateEntity.class, AssetEntity.class, UpdateAssetEntity.class, JSONDataEntity.class}, version = 10, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class UpdatesDatabase extends RoomDatabase {
    public static final String DB_NAME = "updates.db";
    private static UpdatesDatabase instance;
    private static Context instanceContext;

    public abstract UpdateDao updateDao();

    public abstract AssetDao assetDao();

    public abstract JSONDataDao jsonDataDao();

    /** The schema changes, each one run by the DispatchFunction kind that holds it. */
    public static final Migration[] MIGRATIONS = {migration(4, 3), migration(5, 4), migration(6, 5), migration(7, 2), migration(8, 0), migration(9, 1)};

    private static Migration migration(int from, int kind) {
        return new Migration(from, from + 1) {
            @Override
            public void migrate(@NotNull SupportSQLiteDatabase db) {
                new DispatchFunction(kind).invoke(new SqlDatabase(db));
            }
        };
    }

    /** One database per application. */
    public static synchronized UpdatesDatabase getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instanceContext != appContext) {
            instanceContext = appContext;
            instance = Room.databaseBuilder(appContext, UpdatesDatabase.class, DB_NAME)
                .addMigrations(MIGRATIONS)
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build();
        }
        return instance;
    }
}
