package app.games.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.games.multiplayer.realtime.zzb;
import com.google.android.gms.games.video.VideoCapabilities;
import com.google.android.gms.internal.games.zzd;
import com.google.android.gms.internal.games.zzfi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GamesInternalTest {
    private static final String CALLBACKS = "com.google.android.gms.games.internal.IGamesCallbacks";

    /** The games service's end of the Binder: decodes each call that the proxy sends, then answers it. */
    private static final class GamesServiceBinder extends Binder {
        String call;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            data.enforceInterface("com.google.android.gms.games.internal.IGamesService");
            if (code == 18001) {
                call = data.readString() + "," + data.readInt() + "," + data.readInt();
                reply.writeNoException();
                zzd.zzb(reply, new Intent("leaderboard"));
            } else if (code == 8001) {
                IBinder callbacks = data.readStrongBinder();
                call = data.readString() + "," + data.readString() + "," + data.readInt() + "," + data.readInt();
                Parcel answer = Parcel.obtain();
                answer.writeInterfaceToken(CALLBACKS);
                zzd.zza(answer, DataHolder.empty(7));
                ask(callbacks, 5019, answer);
                reply.writeNoException();
            } else if (code == 15501) {
                IBinder client = data.readStrongBinder();
                long handle = data.readLong();
                Parcel question = Parcel.obtain();
                question.writeInterfaceToken("com.google.android.gms.games.internal.IGamesClient");
                call = zzd.zza(ask(client, 1001, question), zzfi.CREATOR).info + "," + handle;
                reply.writeNoException();
            } else {
                reply.writeException(new IllegalStateException("signed out"));
            }
            return true;
        }
    }

    private static final class RecordingCallbacks extends GamesCallbacksStub {
        String last;

        public void onTurnResult(int statusCode, String id) {}
        public void onLeaderboardLoaded(DataHolder holder) {}
        public void onSignedOut(int statusCode, String id) {}
        public void onInvitationInboxLoaded(DataHolder holder) {}
        public void onMatchesLoaded(DataHolder holder, DataHolder secondHolder) {}
        public void onMatchDataLoaded(DataHolder holder) {}
        public void onRequestsLoaded(DataHolder holder) {}
        public void onMatchRemoved(DataHolder holder) {}
        public void onScoresLoaded(DataHolder holder) {}
        public void onProfilesLoaded(DataHolder holder) {}
        public void onAchievementsUpdated(DataHolder holder) {}
        public void onSignInComplete() {}
        public void onPlayerSettingsLoaded(DataHolder holder) {}
        public void onSnapshotsMetadataUpdated(DataHolder holder) {}
        public void onRoomsLoaded(DataHolder holder) { last = "onRoomsLoaded " + holder.getStatusCode(); }
        public void onPeerConnected(int statusCode, String id) {}
        public void onCaptureStateLoaded(DataHolder holder) {}
        public void onQuestDetailsLoaded(DataHolder holder) {}
        public void onRoomDetailsLoaded(DataHolder holder) {}
        public void onQuestsLoaded(DataHolder holder) {}
        public void onPlayerStatsLoaded(DataHolder holder) {}
        public void onAchievementsUnlocked(DataHolder holder, String[] ids) {}
        public void onFriendsLoaded(DataHolder holder, String[] ids) {}
        public void onLeaderboardScoresLoaded(DataHolder holder, String[] ids) {}
        public void onPlayersLoaded(DataHolder holder, String[] ids) {}
        public void onPlayerNamesLoaded(DataHolder holder, String[] ids) {}
        public void onSnapshotsDeleted(DataHolder holder, String[] ids) {}
        public void onRealTimeMessageReceived(zzb message) {}
        public void onRequestSent(int statusCode, int count, String id) {}
        public void onRoomJoined(int statusCode, String id, boolean result) { last = "onRoomJoined " + statusCode + " " + id + " " + result; }
        public void onGameSearchLoaded(DataHolder holder) {}
        public void onRoomDisconnected(int statusCode) {}
        public void onTurnBasedMatchLoaded(DataHolder holder) {}
        public void onRoomUpdated(DataHolder holder) {}
        public void onEventsUpdated(DataHolder holder) {}
        public void onAchievementUpdated(int statusCode) {}
        public void onSearchResult(String id) {}
        public void onRoomCreatedStub(String id) {}
        public void onPlayerLoaded(DataHolder holder) {}
        public void onRoomStatusChanged(int statusCode, Bundle extras) {}
        public void onGameDetailsLoaded(DataHolder holder) {}
        public void onGamesLoaded(DataHolder holder) {}
        public void onPlayerSearchLoaded(DataHolder holder) {}
        public void onContentsLoaded(DataHolder holder) {}
        public void onMatchResult(int statusCode, String id) {}
        public void onAchievementsLoaded(DataHolder holder) {}
        public void onAccessSet(String id) {}
        public void onSnapshotDeleted(String id) {}
        public void onEventsLoaded(DataHolder holder) {}
        public void onPlayerExtrasLoaded(DataHolder holder) {}
        public void onGameRemoved(String id) {}
        public void onBroadcastLoaded(DataHolder holder) {}
        public void onInvitationsRemoved(DataHolder holder) {}
        public void onStatusChanged(int statusCode, Bundle extras) {}
        public void onSnapshotOpened(DataHolder holder) {}
        public void onConnectionResult(int statusCode, Bundle extras) {}
        public void onSessionsUpdated(DataHolder holder) {}
        public void onSnapshotContentsLoaded(DataHolder holder, Contents contents) {}
        public void onLeaderboardMetadataLoaded(DataHolder holder) {}
        public void onGameInstanceLoaded(DataHolder holder) {}
        public void onSnapshotMetadataLoaded(DataHolder holder) {}
        public void onAchievementListLoaded(DataHolder holder) {}
        public void onSnapshotDeletedStub(DataHolder holder) {}
        public void onP2PStatusChanged(int statusCode, String id) {}
        public void onQuestCompleted(DataHolder holder) {}
        public void onRoomMessageSent(int statusCode, Bundle extras) {}
        public void onTurnStatusLoaded(DataHolder holder) {}
        public void onSnapshotConflictResolved(DataHolder holder, String id, Contents contents, Contents conflictContents, Contents resolvedContents) {}
        public void onMatchRemovedStub(DataHolder holder) {}
        public void onRoomJoinedStub(int statusCode) {}
        public void onSnapshotsLoaded(DataHolder[] holders) {}
        public void onLeaderboardsLoaded(DataHolder holder) {}
        public void onPeersConnected(int statusCode) {}
        public void onVideoCapabilitiesLoaded(int statusCode, VideoCapabilities capabilities) {}
        public void onAutoMatchStatus(int statusCode, boolean enabled) {}
        public void onPeersDisconnected(int statusCode) {}
        public void onP2PConnected(int statusCode) {}
        public void onP2PDisconnected(int statusCode) {}
        public void onInvitationsUpdated(DataHolder holder) {}
        public void onInvitationsRemovedAll(DataHolder holder) {}
        public void onGameInfoLoaded(DataHolder holder) {}
        public void onInvitationsLoaded(DataHolder holder) {}
        public void onTurnMatchesLoaded(DataHolder holder) {}
        public void onInvitationsSynced(DataHolder holder) {}
        public void onSessionsLoaded(DataHolder holder) {}
        public void onRecentPlayersLoaded(DataHolder holder) {}
        public void onAppContentLoaded(DataHolder holder) {}
        public void onStatusResult(Status status) {}
        public void onAchievementCount(int count) {}
        public void onInvitationResult(int statusCode, Bundle extras) {}
        public void onVideoStatus(int statusCode) {}
        public void onInvitationReceived(int statusCode) {}
        public void onRequestRemoved(int statusCode) {}
        public void onTurnTimeout(int statusCode) {}
        public void onRoomLeft(int statusCode) {}
        public void onSignedIn(boolean signedIn) {}
        public void onMessageReceived(String message) {}
        public void onStatusWithIdResult(Status status, String id) {}
    }

    private final GamesServiceBinder service = new GamesServiceBinder();
    private final GamesServiceProxy proxy = new GamesServiceProxy(service);

    private static Parcel ask(IBinder binder, int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        binder.transact(code, data, reply, 0);
        reply.readException();
        return reply;
    }

    @Test
    public void proxyCallReturnsTheServiceAnswer() throws RemoteException {
        assertEquals("leaderboard", proxy.getLeaderboardIntent("board", 1, 2).getAction());
        assertEquals("board,1,2", service.call);
    }

    @Test
    public void proxyCallPassesCallbacksThatReceiveTheServiceAnswer() throws RemoteException {
        RecordingCallbacks callbacks = new RecordingCallbacks();
        proxy.loadRoomList(callbacks, "room", "name", 3, 4);
        assertEquals("room,name,3,4", service.call);
        assertEquals("onRoomsLoaded 7", callbacks.last);
    }

    @Test
    public void proxyCallThrowsTheServiceException() {
        assertEquals("signed out", assertThrows(IllegalStateException.class, proxy::getPlayerId).getMessage());
    }

    @Test
    public void callbacksStubDecodesATransactionAndRefusesAnUnknownCode() throws RemoteException {
        RecordingCallbacks callbacks = new RecordingCallbacks();
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(CALLBACKS);
        data.writeInt(3);
        data.writeString("room");
        zzd.writeBoolean(data, true);
        ask(callbacks, 5034, data);
        assertEquals("onRoomJoined 3 room true", callbacks.last);
        Parcel unknown = Parcel.obtain();
        unknown.writeInterfaceToken(CALLBACKS);
        assertFalse(callbacks.transact(5012, unknown, Parcel.obtain(), 0));
    }

    @Test
    public void clientStubAnswersTheServiceWithItsClientInfo() throws RemoteException {
        proxy.setGamesClient(new GamesClientImpl(new zzfi("client")), 42);
        assertEquals("client,42", service.call);
    }

    @Test
    public void gamesLogPrefixesTheTag() {
        GamesLog.logInfo("Auth", "signed in");
        GamesLog.logWarningWithError(null, "failed", new RuntimeException());
        assertEquals("signed in", ShadowLog.getLogsForTag("PlayGamesServices[Auth]").get(0).msg);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PlayGamesServices[null]");
        assertEquals(Log.WARN, logs.get(0).type);
        assertEquals("failed", logs.get(0).msg);
    }

    @Test
    public void contentFactoryMakesContents() {
        assertTrue(new ContentFactory(new ContentHolder()).zzag() instanceof ContentHolder.Content);
    }
}
