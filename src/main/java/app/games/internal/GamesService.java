/*
 * Declares the operations a client can invoke on the Games service. Each method that takes a
 * GamesCallbacks takes it first and returns void, so the callbacks object is the only result
 * channel in its signature. GamesCallbacksStub turns incoming transactions into calls on that
 * object. Other methods hand back an Intent, PendingIntent, Bundle, DataHolder, String, int or
 * boolean directly. Listener registration is keyed by a long id that unregisterListener takes
 * back, and setGamesClient pairs a GamesClient with its own long id. As an IInterface,
 * implementations also provide asBinder().
 */
package app.games.internal;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;

/**
 * Interface do serviço do Games.
 */
public interface GamesService extends IInterface {
    void loadFriends(GamesCallbacks callbacks, Bundle extras, int pageSize, int direction) throws RemoteException;
    Intent getAchievementsIntent() throws RemoteException;
    void loadSnapshotMetadata(GamesCallbacks callbacks, String snapshotId, boolean forceReload) throws RemoteException;
    Bundle getExtras() throws RemoteException;
    Intent getGameIntent(String id, boolean firstOption, boolean secondOption, int limit) throws RemoteException;
    void submitScore(GamesCallbacks callbacks, String leaderboardId, long score, String scoreTag) throws RemoteException;
    /**
     * loadLeaderboard and loadLeaderboardScores take identical parameter lists. A call aimed at
     * the wrong one still compiles, so only the method name tells them apart.
     */
    void loadLeaderboard(GamesCallbacks callbacks, String leaderboardId, int span, int collection, int maxResults, boolean forceReload) throws RemoteException;
    void loadAchievements(GamesCallbacks callbacks, boolean forceReload) throws RemoteException;
    /**
     * Takes a conflict id and a snapshot id as two separate strings, ahead of the metadata change
     * and the Contents. Swapping the two strings would still compile.
     */
    void resolveSnapshotConflict(GamesCallbacks callbacks, String conflictId, String snapshotId, SnapshotMetadataChangeEntity change, Contents contents) throws RemoteException;
    void setGamesClient(GamesClient client, long clientId) throws RemoteException;
    Intent getInvitationInboxIntent() throws RemoteException;
    /**
     * incrementAchievement, unlockAchievement, revealAchievement and setAchievementSteps all end
     * with the same windowToken IBinder and extras Bundle. incrementAchievement and
     * setAchievementSteps also take an int steps just before them.
     */
    void incrementAchievement(GamesCallbacks callbacks, String achievementId, int steps, IBinder windowToken, Bundle extras) throws RemoteException;
    /**
     * getCurrentPlayerData and getCurrentGameData return a DataHolder directly rather than through
     * callbacks.
     */
    DataHolder getCurrentPlayerData() throws RemoteException;
    void loadEventsById(GamesCallbacks callbacks, boolean forceReload, String[] eventIds) throws RemoteException;
    void signOut(GamesCallbacks callbacks) throws RemoteException;
    void loadLeaderboardScores(GamesCallbacks callbacks, String leaderboardId, int span, int collection, int maxResults, boolean forceReload) throws RemoteException;
    void commitAndCloseSnapshot(GamesCallbacks callbacks, String snapshotId, SnapshotMetadataChangeEntity change, Contents contents) throws RemoteException;
    void loadLeaderboards(GamesCallbacks callbacks, boolean forceReload) throws RemoteException;
    void loadPlayers(GamesCallbacks callbacks, String collection, int maxResults, boolean expandCachedData, boolean forceReload) throws RemoteException;
    Intent getPlayerSearchIntent(String id, String name, String extra) throws RemoteException;
    void loadInvitations(GamesCallbacks callbacks, int sortOrder) throws RemoteException;
    void loadCurrentPlayer(GamesCallbacks callbacks, boolean forceReload) throws RemoteException;
    String getCurrentAccountName() throws RemoteException;
    Intent getMatchInboxIntent() throws RemoteException;
    /**
     * The listenerId is an input here and nothing hands an id back. The caller must choose it and
     * keep it to pass to unregisterListener.
     */
    void registerListener(GamesCallbacks callbacks, long listenerId) throws RemoteException;
    void loadSnapshots(GamesCallbacks callbacks, int maxResults, boolean expand, boolean forceReload) throws RemoteException;
    void setViewForPopup(String id, int value) throws RemoteException;
    void loadEvents(GamesCallbacks callbacks, boolean forceReload) throws RemoteException;
    Intent getSettingsIntent() throws RemoteException;
    void loadMatch(GamesCallbacks callbacks, String matchId) throws RemoteException;
    void loadCurrentGame(GamesCallbacks callbacks, boolean forceReload) throws RemoteException;
    int getSessionCount() throws RemoteException;
    void loadPlayerStats(GamesCallbacks callbacks, boolean forceReload) throws RemoteException;
    int getBroadcastCount() throws RemoteException;
    /**
     * closeContents takes only the Contents. commitAndCloseSnapshot instead passes a snapshot id,
     * a metadata change and the Contents together with callbacks.
     */
    void closeContents(Contents contents) throws RemoteException;
    void loadGame(GamesCallbacks callbacks) throws RemoteException;
    void loadGameDetails(GamesCallbacks callbacks, String gameId, boolean forceReload) throws RemoteException;
    void unlockAchievement(GamesCallbacks callbacks, String achievementId, IBinder windowToken, Bundle extras) throws RemoteException;
    Intent getProfileIntent(PlayerEntity player) throws RemoteException;
    DataHolder getCurrentGameData() throws RemoteException;
    void attachClient(IBinder windowToken, Bundle extras) throws RemoteException;
    Intent getLeaderboardIntent(String leaderboardId, int span, int collection) throws RemoteException;
    void loadRoomList(GamesCallbacks callbacks, String id, String name, int offset, int count) throws RemoteException;
    String getAppId() throws RemoteException;
    void revealAchievement(GamesCallbacks callbacks, String achievementId, IBinder windowToken, Bundle extras) throws RemoteException;
    void registerInvitationListener(GamesCallbacks callbacks) throws RemoteException;
    void setAchievementSteps(GamesCallbacks callbacks, String achievementId, int steps, IBinder windowToken, Bundle extras) throws RemoteException;
    /**
     * createIfMissing and conflictPolicy are passed as a plain boolean and int. This interface
     * gives no meaning to particular conflictPolicy values.
     */
    void openSnapshot(GamesCallbacks callbacks, String name, boolean createIfMissing, int conflictPolicy) throws RemoteException;
    void registerMatchUpdateListener(GamesCallbacks callbacks) throws RemoteException;
    void unregisterListener(long listenerId) throws RemoteException;
    boolean isConnected() throws RemoteException;
    void clearNotification(long id) throws RemoteException;
    void disconnect() throws RemoteException;
    String getPlayerId() throws RemoteException;
    Intent getRequestInboxIntent() throws RemoteException;
    PendingIntent getPendingIntent() throws RemoteException;
}
