/*
 * Declares the callbacks through which the Games service sends results back to this side. Each
 * method receives its result as a DataHolder, a status int, a string, a Bundle, a Status, or a mix
 * of these, and one method takes no arguments at all. GamesCallbacksStub reads each incoming
 * transaction, rebuilds the arguments from the parcel in the order each signature lists them, and
 * calls the matching method. Every method declared here is reached from exactly one transaction
 * code there. Many GamesService methods take an instance of this type as their first parameter.
 * Every method declares RemoteException, and because the type extends IInterface, implementations
 * also provide asBinder().
 */
package app.games.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.games.multiplayer.realtime.zzb;
import com.google.android.gms.games.video.VideoCapabilities;

/**
 * Interface de callbacks do serviço do Games (IGamesCallbacks).
 */
public interface GamesCallbacks extends IInterface {
    /**
     * Receives an int and then a string, read from the transaction in that order. onSignedOut,
     * onPeerConnected, onMatchResult and onP2PStatusChanged use the same int-then-string shape.
     */
    void onTurnResult(int statusCode, String id) throws RemoteException;
    void onLeaderboardLoaded(DataHolder holder) throws RemoteException;
    void onSignedOut(int statusCode, String id) throws RemoteException;
    void onInvitationInboxLoaded(DataHolder holder) throws RemoteException;
    /**
     * Takes two DataHolder values. The stub reads the first from the parcel before the second, so
     * this parameter order must match the order in which they were written.
     */
    void onMatchesLoaded(DataHolder holder, DataHolder secondHolder) throws RemoteException;
    void onMatchDataLoaded(DataHolder holder) throws RemoteException;
    void onRequestsLoaded(DataHolder holder) throws RemoteException;
    void onMatchRemoved(DataHolder holder) throws RemoteException;
    void onScoresLoaded(DataHolder holder) throws RemoteException;
    void onProfilesLoaded(DataHolder holder) throws RemoteException;
    void onAchievementsUpdated(DataHolder holder) throws RemoteException;
    /**
     * The only callback with no arguments. Its transaction reads nothing from the incoming parcel.
     */
    void onSignInComplete() throws RemoteException;
    void onPlayerSettingsLoaded(DataHolder holder) throws RemoteException;
    void onSnapshotsMetadataUpdated(DataHolder holder) throws RemoteException;
    void onRoomsLoaded(DataHolder holder) throws RemoteException;
    void onPeerConnected(int statusCode, String id) throws RemoteException;
    void onCaptureStateLoaded(DataHolder holder) throws RemoteException;
    void onQuestDetailsLoaded(DataHolder holder) throws RemoteException;
    void onRoomDetailsLoaded(DataHolder holder) throws RemoteException;
    void onQuestsLoaded(DataHolder holder) throws RemoteException;
    void onPlayerStatsLoaded(DataHolder holder) throws RemoteException;
    /**
     * The string array is read after the holder and built with Parcel.createStringArray, which
     * yields null, not an empty array, when the written length is negative. The five methods below
     * share this holder-then-array order.
     */
    void onAchievementsUnlocked(DataHolder holder, String[] ids) throws RemoteException;
    void onFriendsLoaded(DataHolder holder, String[] ids) throws RemoteException;
    void onLeaderboardScoresLoaded(DataHolder holder, String[] ids) throws RemoteException;
    void onPlayersLoaded(DataHolder holder, String[] ids) throws RemoteException;
    void onPlayerNamesLoaded(DataHolder holder, String[] ids) throws RemoteException;
    void onSnapshotsDeleted(DataHolder holder, String[] ids) throws RemoteException;
    /**
     * The argument is rebuilt with zzb.CREATOR through zzd.zza, not with DataHolder.CREATOR.
     */
    void onRealTimeMessageReceived(final zzb message) throws RemoteException;
    /**
     * The only callback here with two leading ints. The first read fills statusCode, the second
     * fills count, and the string is read last.
     */
    void onRequestSent(int statusCode, int count, String id) throws RemoteException;
    /**
     * The trailing boolean is decoded with the one-argument zzd.zza after the int and string.
     * onAutoMatchStatus and onSignedIn receive their boolean the same way.
     */
    void onRoomJoined(int statusCode, String id, boolean result) throws RemoteException;
    void onGameSearchLoaded(DataHolder holder) throws RemoteException;
    void onRoomDisconnected(int statusCode) throws RemoteException;
    void onTurnBasedMatchLoaded(DataHolder holder) throws RemoteException;
    void onRoomUpdated(DataHolder holder) throws RemoteException;
    void onEventsUpdated(DataHolder holder) throws RemoteException;
    void onAchievementUpdated(int statusCode) throws RemoteException;
    void onSearchResult(String id) throws RemoteException;
    void onRoomCreatedStub(String id) throws RemoteException;
    void onPlayerLoaded(DataHolder holder) throws RemoteException;
    /**
     * A status int followed by a Bundle rebuilt through Bundle.CREATOR. onStatusChanged,
     * onConnectionResult, onRoomMessageSent and onInvitationResult share this shape.
     */
    void onRoomStatusChanged(int statusCode, Bundle extras) throws RemoteException;
    void onGameDetailsLoaded(DataHolder holder) throws RemoteException;
    void onGamesLoaded(DataHolder holder) throws RemoteException;
    void onPlayerSearchLoaded(DataHolder holder) throws RemoteException;
    void onContentsLoaded(DataHolder holder) throws RemoteException;
    void onMatchResult(int statusCode, String id) throws RemoteException;
    void onAchievementsLoaded(DataHolder holder) throws RemoteException;
    void onAccessSet(String id) throws RemoteException;
    void onSnapshotDeleted(String id) throws RemoteException;
    void onEventsLoaded(DataHolder holder) throws RemoteException;
    void onPlayerExtrasLoaded(DataHolder holder) throws RemoteException;
    void onGameRemoved(String id) throws RemoteException;
    void onBroadcastLoaded(DataHolder holder) throws RemoteException;
    void onInvitationsRemoved(DataHolder holder) throws RemoteException;
    void onStatusChanged(int statusCode, Bundle extras) throws RemoteException;
    void onSnapshotOpened(DataHolder holder) throws RemoteException;
    void onConnectionResult(int statusCode, Bundle extras) throws RemoteException;
    void onSessionsUpdated(DataHolder holder) throws RemoteException;
    /**
     * The holder is read before the Contents value, and both come from the same transaction.
     */
    void onSnapshotContentsLoaded(DataHolder holder, Contents contents) throws RemoteException;
    void onLeaderboardMetadataLoaded(DataHolder holder) throws RemoteException;
    void onGameInstanceLoaded(DataHolder holder) throws RemoteException;
    void onSnapshotMetadataLoaded(DataHolder holder) throws RemoteException;
    void onAchievementListLoaded(DataHolder holder) throws RemoteException;
    void onSnapshotDeletedStub(DataHolder holder) throws RemoteException;
    void onP2PStatusChanged(int statusCode, String id) throws RemoteException;
    void onQuestCompleted(DataHolder holder) throws RemoteException;
    void onRoomMessageSent(int statusCode, Bundle extras) throws RemoteException;
    void onTurnStatusLoaded(DataHolder holder) throws RemoteException;
    /**
     * Argument order matters. The stub reads the holder, then the string, then three Contents
     * values one after another. So contents, conflictContents and resolvedContents receive the
     * first, second and third Contents written, in that order.
     */
    void onSnapshotConflictResolved(DataHolder holder, String id, Contents contents, Contents conflictContents, Contents resolvedContents) throws RemoteException;
    void onMatchRemovedStub(DataHolder holder) throws RemoteException;
    void onRoomJoinedStub(int statusCode) throws RemoteException;
    /**
     * Unlike the other holder callbacks, this one gets an array, built by Parcel.createTypedArray
     * over DataHolder.CREATOR. It can therefore be null when the written length is negative.
     */
    void onSnapshotsLoaded(DataHolder[] holders) throws RemoteException;
    void onLeaderboardsLoaded(DataHolder holder) throws RemoteException;
    void onPeersConnected(int statusCode) throws RemoteException;
    /**
     * The VideoCapabilities value is rebuilt with its own CREATOR, read after the status int.
     */
    void onVideoCapabilitiesLoaded(int statusCode, VideoCapabilities capabilities) throws RemoteException;
    void onAutoMatchStatus(int statusCode, boolean enabled) throws RemoteException;
    void onPeersDisconnected(int statusCode) throws RemoteException;
    void onP2PConnected(int statusCode) throws RemoteException;
    void onP2PDisconnected(int statusCode) throws RemoteException;
    void onInvitationsUpdated(DataHolder holder) throws RemoteException;
    void onInvitationsRemovedAll(DataHolder holder) throws RemoteException;
    void onGameInfoLoaded(DataHolder holder) throws RemoteException;
    void onInvitationsLoaded(DataHolder holder) throws RemoteException;
    void onTurnMatchesLoaded(DataHolder holder) throws RemoteException;
    void onInvitationsSynced(DataHolder holder) throws RemoteException;
    void onSessionsLoaded(DataHolder holder) throws RemoteException;
    void onRecentPlayersLoaded(DataHolder holder) throws RemoteException;
    void onAppContentLoaded(DataHolder holder) throws RemoteException;
    /**
     * Receives a whole Status parcelable rather than a bare int code. onStatusWithIdResult
     * receives the same Status followed by a string.
     */
    void onStatusResult(Status status) throws RemoteException;
    void onAchievementCount(int count) throws RemoteException;
    void onInvitationResult(int statusCode, Bundle extras) throws RemoteException;
    void onVideoStatus(int statusCode) throws RemoteException;
    void onInvitationReceived(int statusCode) throws RemoteException;
    void onRequestRemoved(int statusCode) throws RemoteException;
    void onTurnTimeout(int statusCode) throws RemoteException;
    void onRoomLeft(int statusCode) throws RemoteException;
    void onSignedIn(boolean signedIn) throws RemoteException;
    void onMessageReceived(String message) throws RemoteException;
    void onStatusWithIdResult(Status status, String id) throws RemoteException;
}
