/*
 * Writes LocalGameInfo objects into ObjectBox as one put split across two native collect calls.
 * The first call opens the put with four strings. The second adds three more strings and three
 * ints, passes the entity id and completes the put. Property ids are read once from
 * LocalGameInfo_, and the id the store returns is written back onto the object.
 */
package com.dallevex.omhcg.model.db.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class LocalGameInfoCursor extends Cursor<LocalGameInfo> {

    private static final LocalGameInfo_.LocalGameInfoIdGetter idGetter = LocalGameInfo_.__ID_GETTER;

    private final static int __ID_filename = LocalGameInfo_.filename.id;
    private final static int __ID_ename = LocalGameInfo_.ename.id;
    private final static int __ID_coverImage = LocalGameInfo_.coverImage.id;
    private final static int __ID_playEmode = LocalGameInfo_.playEmode.id;
    private final static int __ID_downloadUrl = LocalGameInfo_.downloadUrl.id;
    private final static int __ID_gameSize = LocalGameInfo_.gameSize.id;
    private final static int __ID_gameMd5 = LocalGameInfo_.gameMd5.id;
    private final static int __ID_gameVerName = LocalGameInfo_.gameVerName.id;
    private final static int __ID_gameVerCode = LocalGameInfo_.gameVerCode.id;
    private final static int __ID_landscape = LocalGameInfo_.landscape.id;

    public LocalGameInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LocalGameInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(LocalGameInfo entity) {
        return idGetter.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(LocalGameInfo entity) {
        // A null string gets property id 0, so its slot is ignored. With the entity's defaults,
        // only filename starts null, unless a caller sets another string field to null.
        String filename = entity.filename;
        int filenameId = filename != null ? __ID_filename : 0;
        String ename = entity.ename;
        int enameId = ename != null ? __ID_ename : 0;
        String coverImage = entity.coverImage;
        int coverImageId = coverImage != null ? __ID_coverImage : 0;
        String playEmode = entity.playEmode;
        int playEmodeId = playEmode != null ? __ID_playEmode : 0;
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                filenameId, filename, enameId, ename, coverImageId, coverImage, playEmodeId, playEmode);

        String downloadUrl = entity.downloadUrl;
        int downloadUrlId = downloadUrl != null ? __ID_downloadUrl : 0;
        String gameMd5 = entity.gameMd5;
        int gameMd5Id = gameMd5 != null ? __ID_gameMd5 : 0;
        String gameVerName = entity.gameVerName;
        int gameVerNameId = gameVerName != null ? __ID_gameVerName : 0;
        // This call carries entity.id and PUT_FLAG_COMPLETE. Its slots hold downloadUrl, gameMd5
        // and gameVerName, then an empty byte-array pair, then gameSize, gameVerCode and landscape
        // in the long slots; the int, float and double slots are all 0. Because the id is
        // assignable, a nonzero id such as 7 is kept as is, while 0 gets a new id.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                downloadUrlId, downloadUrl, gameMd5Id, gameMd5, gameVerNameId, gameVerName, 0, null,
                __ID_gameSize, entity.gameSize, __ID_gameVerCode, entity.gameVerCode, __ID_landscape, entity.landscape,
                0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);

        entity.id = __assignedId;
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<LocalGameInfo> {
        @Override
        public Cursor<LocalGameInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LocalGameInfoCursor(tx, cursor, boxStore);
        }
    }
}
