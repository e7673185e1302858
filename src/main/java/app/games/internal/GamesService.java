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
    /**
     * Calls that take a GamesCallbacks return void. The callbacks object is the only reply channel
     * passed to the service for them, so it must stay valid until its callback runs.
     */
    void launchAchievementsIntent(GamesCallbacks callbacks, Bundle extras, int requestCode, int gravity) throws RemoteException;
    Intent getAchievementsIntent() throws RemoteException;
    void loadGameBySlot(GamesCallbacks callbacks, String id, boolean flag) throws RemoteException;
    Bundle getExtras() throws RemoteException;
    Intent getGameIntent(String id, boolean firstOption, boolean secondOption, int limit) throws RemoteException;
    void submitScoreImmediate(GamesCallbacks callbacks, String leaderboardId, long score, String tag) throws RemoteException;
    void loadLeaderboard(GamesCallbacks callbacks, String leaderboardId, int span, int collection, int maxResults, boolean forceReload) throws RemoteException;
    void setAnalyticsEnabled(GamesCallbacks callbacks, boolean enabled) throws RemoteException;
    void commitSnapshot(GamesCallbacks callbacks, String id, String name, SnapshotMetadataChangeEntity change, Contents contents) throws RemoteException;
    /**
     * mRoomHandle is passed along with the GamesClient binder in a single call.
     */
    void setRealTimeMessageCallback(GamesClient client, long mRoomHandle) throws RemoteException;
    Intent getRoomIntent() throws RemoteException;
    /**
     * joinRoom and createRoom share one argument layout. Both take a value together with a binder
     * and extras.
     */
    void joinRoom(GamesCallbacks callbacks, String id, int value, IBinder binder, Bundle extras) throws RemoteException;
    DataHolder getDataHolder() throws RemoteException;
    void loadInvitations(GamesCallbacks callbacks, boolean flag, String[] inviting) throws RemoteException;
    void signOut(GamesCallbacks callbacks) throws RemoteException;
    void loadLeaderboardScores(GamesCallbacks callbacks, String leaderboardId, int span, int collection, int maxResults, boolean forceReload) throws RemoteException;
    void openSnapshot(GamesCallbacks callbacks, String name, SnapshotMetadataChangeEntity change, Contents contents) throws RemoteException;
    void setVibrationEnabled(GamesCallbacks callbacks, boolean enabled) throws RemoteException;
    void loadMatches(GamesCallbacks callbacks, String id, int value, boolean first, boolean second) throws RemoteException;
    Intent getPlayerSearchIntent(String id, String name, String extra) throws RemoteException;
    void dismissInvitation(GamesCallbacks callbacks, int value) throws RemoteException;
    void setAutoMatch(GamesCallbacks callbacks, boolean enabled) throws RemoteException;
    String getCurrentAccountName() throws RemoteException;
    Intent getQuestsIntent() throws RemoteException;
    void sendRealTimeMessage(GamesCallbacks callbacks, long value) throws RemoteException;
    void loadSnapshots(GamesCallbacks callbacks, int maxResults, boolean expand, boolean forceReload) throws RemoteException;
    void setViewForPopup(String id, int value) throws RemoteException;
    void setPopupsEnabled(GamesCallbacks callbacks, boolean enabled) throws RemoteException;
    Intent getSettingsIntent() throws RemoteException;
    void declineInvitation(GamesCallbacks callbacks, String invitationId) throws RemoteException;
    void setNotifications(GamesCallbacks callbacks, boolean enabled) throws RemoteException;
    int getSessionCount() throws RemoteException;
    void setSoundEnabled(GamesCallbacks callbacks, boolean enabled) throws RemoteException;
    int getBroadcastCount() throws RemoteException;
    /**
     * discardSnapshot takes no callbacks, so it returns no completion signal.
     */
    void discardSnapshot(Contents contents) throws RemoteException;
    void leaveRoom(GamesCallbacks callbacks) throws RemoteException;
    void loadGameDetails(GamesCallbacks callbacks, String gameId, boolean forceReload) throws RemoteException;
    void connectToRoom(GamesCallbacks callbacks, String id, IBinder binder, Bundle extras) throws RemoteException;
    Intent getProfileIntent(PlayerEntity player) throws RemoteException;
    DataHolder getLeaderboardData() throws RemoteException;
    void attachClient(IBinder windowToken, Bundle extras) throws RemoteException;
    Intent getLeaderboardIntent(String leaderboardId, int span, int collection) throws RemoteException;
    void loadRoomList(GamesCallbacks callbacks, String id, String name, int offset, int count) throws RemoteException;
    String getAccountId() throws RemoteException;
    void joinRoomWithBinder(GamesCallbacks callbacks, String id, IBinder binder, Bundle extras) throws RemoteException;
    void loadCurrentPlayer(GamesCallbacks callbacks) throws RemoteException;
    void createRoom(GamesCallbacks callbacks, String id, int value, IBinder binder, Bundle extras) throws RemoteException;
    /**
     * value is passed through as a raw int. Its meaning is fixed by the service, not by
     * this interface.
     */
    void loadQuests(GamesCallbacks callbacks, String id, boolean flag, int value) throws RemoteException;
    void loadCurrentPlayerWithNotificationsStatus(GamesCallbacks callbacks) throws RemoteException;
    void setBroadcastTimeout(long timeout) throws RemoteException;
    /**
     * These getters return their result directly rather than through GamesCallbacks.
     */
    boolean isConnected() throws RemoteException;
    void setRoomTimeout(long timeout) throws RemoteException;
    void disconnect() throws RemoteException;
    String getPlayerId() throws RemoteException;
    Intent getInvitationIntent() throws RemoteException;
    PendingIntent getPendingIntent() throws RemoteException;
}
