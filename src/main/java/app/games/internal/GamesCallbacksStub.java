/*
 * Turns incoming transactions for the IGamesCallbacks descriptor into calls on the GamesCallbacks
 * methods, leaving the method bodies to subclasses. The overridden zza gets an integer code plus
 * data and reply parcels. It picks one callback by code, rebuilds that callback's arguments by
 * reading data in declaration order, and invokes it. It then writes a no-exception header to reply
 * and returns true. Codes are split by numeric range into nested switches, and a code that no
 * range matches returns false with nothing written to reply. The class holds no fields, so every
 * transaction is handled independently.
 */
package app.games.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.games.multiplayer.realtime.zzb;
import com.google.android.gms.games.video.VideoCapabilities;
import com.google.android.gms.internal.games.zza;
import com.google.android.gms.internal.games.zzd;

/**
 * Binder stub that dispatches IGamesCallbacks transactions to the GamesCallbacks methods.
 */
public abstract class GamesCallbacksStub extends zza implements GamesCallbacks {

    /**
     * Hands zza the fully qualified IGamesCallbacks name, the interface whose codes this class
     * dispatches.
     */
    public GamesCallbacksStub() {
        super("com.google.android.gms.games.internal.IGamesCallbacks");
    }

    /**
     * Returns true once a callback has run and the reply header is written, and false when code
     * has no case. Arguments are read straight from data with no size check. Java's left-to-right
     * evaluation of call arguments is what lines up each read with the parameter it fills.
     */
    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // The first group covers 5001 to 5040, with 5012 to 5015 absent. For example, 5013 misses
        // this switch, passes through every nested default below, and ends at return false.
        switch (code) {
            case 5001:
                // The status int is read first, then the string. Reversing these reads would shift
                // every following value in the parcel.
                onTurnResult(data.readInt(), data.readString());
                break;
            case 5002:
                // zzd.zza is given DataHolder.CREATOR so it can rebuild the holder from data. Most
                // single-holder cases below use this same call.
                onLeaderboardLoaded(zzd.zza(data, DataHolder.CREATOR));
                break;
            case 5003:
                // Same int-then-string reads as 5001. Parcel.readString returns null for a string
                // written as null, so id can arrive null.
                onSignedOut(data.readInt(), data.readString());
                break;
            case 5004:
                onInvitationInboxLoaded(zzd.zza(data, DataHolder.CREATOR));
                break;
            case 5005:
                // Two calls on the same parcel. The first fills holder and the second fills
                // secondHolder, because arguments are evaluated left to right.
                onMatchesLoaded(zzd.zza(data, DataHolder.CREATOR), zzd.zza(data, DataHolder.CREATOR));
                break;
            case 5006:
                onMatchDataLoaded(zzd.zza(data, DataHolder.CREATOR));
                break;
            case 5007:
                onRequestsLoaded(zzd.zza(data, DataHolder.CREATOR));
                break;
            case 5008:
                onMatchRemoved(zzd.zza(data, DataHolder.CREATOR));
                break;
            case 5009:
                onScoresLoaded(zzd.zza(data, DataHolder.CREATOR));
                break;
            case 5010:
                onProfilesLoaded(zzd.zza(data, DataHolder.CREATOR));
                break;
            case 5011:
                onAchievementsUpdated(zzd.zza(data, DataHolder.CREATOR));
                break;
            case 5016:
                // No argument is read for this code; the callback is invoked and the reply header
                // follows.
                onSignInComplete();
                break;
            case 5017:
                onPlayerSettingsLoaded(zzd.zza(data, DataHolder.CREATOR));
                break;
            case 5018:
                onSnapshotsMetadataUpdated(zzd.zza(data, DataHolder.CREATOR));
                break;
            case 5019:
                onRoomsLoaded(zzd.zza(data, DataHolder.CREATOR));
                break;
            case 5020:
                onPeerConnected(data.readInt(), data.readString());
                break;
            case 5021:
                onCaptureStateLoaded(zzd.zza(data, DataHolder.CREATOR));
                break;
            case 5022:
                onQuestDetailsLoaded(zzd.zza(data, DataHolder.CREATOR));
                break;
            case 5023:
                onRoomDetailsLoaded(zzd.zza(data, DataHolder.CREATOR));
                break;
            case 5024:
                onQuestsLoaded(zzd.zza(data, DataHolder.CREATOR));
                break;
            case 5025:
                onPlayerStatsLoaded(zzd.zza(data, DataHolder.CREATOR));
                break;
            case 5026:
                // The holder is read before the string array. createStringArray reads a length and
                // then that many strings, returning null when the length is negative. Codes 5027
                // through 5031 use the identical pair of reads.
                onAchievementsUnlocked(zzd.zza(data, DataHolder.CREATOR), data.createStringArray());
                break;
            case 5027:
                onFriendsLoaded(zzd.zza(data, DataHolder.CREATOR), data.createStringArray());
                break;
            case 5028:
                onLeaderboardScoresLoaded(zzd.zza(data, DataHolder.CREATOR), data.createStringArray());
                break;
            case 5029:
                onPlayersLoaded(zzd.zza(data, DataHolder.CREATOR), data.createStringArray());
                break;
            case 5030:
                onPlayerNamesLoaded(zzd.zza(data, DataHolder.CREATOR), data.createStringArray());
                break;
            case 5031:
                onSnapshotsDeleted(zzd.zza(data, DataHolder.CREATOR), data.createStringArray());
                break;
            case 5032:
                // zzb.CREATOR is used in place of DataHolder.CREATOR, so the value passed on is a
                // zzb.
                onRealTimeMessageReceived(zzd.zza(data, zzb.CREATOR));
                break;
            case 5033:
                // Two ints and then a string. The first readInt fills statusCode and the second
                // fills count, for example writes of 0, 3, "x" arrive as (0, 3, "x").
                onRequestSent(data.readInt(), data.readInt(), data.readString());
                break;
            case 5034:
                // The boolean comes from the one-argument zzd.zza and is read last, after the int
                // and the string.
                onRoomJoined(data.readInt(), data.readString(), zzd.zza(data));
                break;
            case 5035:
                onGameSearchLoaded(zzd.zza(data, DataHolder.CREATOR));
                break;
            case 5036:
                // Only the status int is read. Codes 5040, 13002, 17002, 19008 to 19010, 20019 and
                // 23001 to 23005 follow this same one-read pattern.
                onRoomDisconnected(data.readInt());
                break;
            case 5037:
                onTurnBasedMatchLoaded(zzd.zza(data, DataHolder.CREATOR));
                break;
            case 5038:
                onRoomUpdated(zzd.zza(data, DataHolder.CREATOR));
                break;
            case 5039:
                onEventsUpdated(zzd.zza(data, DataHolder.CREATOR));
                break;
            case 5040:
                onAchievementUpdated(data.readInt());
                break;
            // Any code outside 5001 to 5040 drops into a chain of nested switches, one per numeric
            // range. Each default passes the code on to the next range.
            default:
                switch (code) {
                    case 6001:
                        // 6001 and 6002 each read a single string and nothing more.
                        onSearchResult(data.readString());
                        break;
                    case 6002:
                        onRoomCreatedStub(data.readString());
                        break;
                    default:
                        switch (code) {
                            case 8001:
                                // The 8xxx group runs 8001 to 8010 with no gaps. 8011 and above
                                // move on to the next switch.
                                onPlayerLoaded(zzd.zza(data, DataHolder.CREATOR));
                                break;
                            case 8002:
                                // After the status int, the Bundle is rebuilt with Bundle.CREATOR.
                                // Codes 10005, 11001, 12015 and 20020 repeat these same two reads.
                                onRoomStatusChanged(data.readInt(), zzd.zza(data, Bundle.CREATOR));
                                break;
                            case 8003:
                                onGameDetailsLoaded(zzd.zza(data, DataHolder.CREATOR));
                                break;
                            case 8004:
                                onGamesLoaded(zzd.zza(data, DataHolder.CREATOR));
                                break;
                            case 8005:
                                onPlayerSearchLoaded(zzd.zza(data, DataHolder.CREATOR));
                                break;
                            case 8006:
                                onContentsLoaded(zzd.zza(data, DataHolder.CREATOR));
                                break;
                            case 8007:
                                onMatchResult(data.readInt(), data.readString());
                                break;
                            case 8008:
                                onAchievementsLoaded(zzd.zza(data, DataHolder.CREATOR));
                                break;
                            case 8009:
                                // 8009 and 8010 read one string each, like 6001, 6002, 10002 and
                                // 25002.
                                onAccessSet(data.readString());
                                break;
                            case 8010:
                                onSnapshotDeleted(data.readString());
                                break;
                            default:
                                // 9001 and 10001 to 10006 share one switch. For example, 9002 up
                                // to 10000 fall through to the next level and end at return false.
                                switch (code) {
                                    case 9001:
                                        onEventsLoaded(zzd.zza(data, DataHolder.CREATOR));
                                        break;
                                    case 10001:
                                        onPlayerExtrasLoaded(zzd.zza(data, DataHolder.CREATOR));
                                        break;
                                    case 10002:
                                        onGameRemoved(data.readString());
                                        break;
                                    case 10003:
                                        onBroadcastLoaded(zzd.zza(data, DataHolder.CREATOR));
                                        break;
                                    case 10004:
                                        onInvitationsRemoved(zzd.zza(data, DataHolder.CREATOR));
                                        break;
                                    case 10005:
                                        onStatusChanged(data.readInt(), zzd.zza(data, Bundle.CREATOR));
                                        break;
                                    case 10006:
                                        onSnapshotOpened(zzd.zza(data, DataHolder.CREATOR));
                                        break;
                                    default:
                                        // 11001 sits with 12001 and 12004 to 12008. Codes 12002,
                                        // 12003, 12009, 12010 and 12013 match neither this switch
                                        // nor any later one, so they end at return false.
                                        switch (code) {
                                            case 11001:
                                                onConnectionResult(data.readInt(), zzd.zza(data, Bundle.CREATOR));
                                                break;
                                            case 12001:
                                                onSessionsUpdated(zzd.zza(data, DataHolder.CREATOR));
                                                break;
                                            case 12004:
                                                // The holder is read first, then a Contents rebuilt
                                                // with Contents.CREATOR.
                                                onSnapshotContentsLoaded(zzd.zza(data, DataHolder.CREATOR), zzd.zza(data, Contents.CREATOR));
                                                break;
                                            case 12005:
                                                onLeaderboardMetadataLoaded(zzd.zza(data, DataHolder.CREATOR));
                                                break;
                                            case 12006:
                                                onGameInstanceLoaded(zzd.zza(data, DataHolder.CREATOR));
                                                break;
                                            case 12007:
                                                onSnapshotMetadataLoaded(zzd.zza(data, DataHolder.CREATOR));
                                                break;
                                            case 12008:
                                                onAchievementListLoaded(zzd.zza(data, DataHolder.CREATOR));
                                                break;
                                            default:
                                                switch (code) {
                                                    case 12011:
                                                        onSnapshotDeletedStub(zzd.zza(data, DataHolder.CREATOR));
                                                        break;
                                                    case 12012:
                                                        // An int then a string, in the same order as 5001.
                                                        onP2PStatusChanged(data.readInt(), data.readString());
                                                        break;
                                                    default:
                                                        switch (code) {
                                                            case 12014:
                                                                onQuestCompleted(zzd.zza(data, DataHolder.CREATOR));
                                                                break;
                                                            case 12015:
                                                                onRoomMessageSent(data.readInt(), zzd.zza(data, Bundle.CREATOR));
                                                                break;
                                                            case 12016:
                                                                onTurnStatusLoaded(zzd.zza(data, DataHolder.CREATOR));
                                                                break;
                                                            case 12017:
                                                                // Five reads in order: the holder, the string, then
                                                                // three Contents. A parcel written as holder, "s",
                                                                // A, B, C reaches the callback as contents A,
                                                                // conflictContents B and resolvedContents C.
                                                                onSnapshotConflictResolved(zzd.zza(data, DataHolder.CREATOR), data.readString(), zzd.zza(data, Contents.CREATOR), zzd.zza(data, Contents.CREATOR), zzd.zza(data, Contents.CREATOR));
                                                                break;
                                                            default:
                                                                switch (code) {
                                                                    case 13001:
                                                                        // 13001 and 13002 form their own switch. 13003 and
                                                                        // above move on toward 14001.
                                                                        onMatchRemovedStub(zzd.zza(data, DataHolder.CREATOR));
                                                                        break;
                                                                    case 13002:
                                                                        onRoomJoinedStub(data.readInt());
                                                                        break;
                                                                    default:
                                                                        switch (code) {
                                                                            case 14001:
                                                                                // Parcel.createTypedArray reads a length and then
                                                                                // that many DataHolder entries through
                                                                                // DataHolder.CREATOR, not through zzd.zza. It
                                                                                // returns null for a negative length, so
                                                                                // onSnapshotsLoaded can receive null.
                                                                                onSnapshotsLoaded(data.createTypedArray(DataHolder.CREATOR));
                                                                                break;
                                                                            default:
                                                                                switch (code) {
                                                                                    case 15001:
                                                                                        // A single-case switch; codes from 15002 up to 17001
                                                                                        // continue to the 17002 switch and match nothing.
                                                                                        onLeaderboardsLoaded(zzd.zza(data, DataHolder.CREATOR));
                                                                                        break;
                                                                                    default:
                                                                                        switch (code) {
                                                                                            case 17002:
                                                                                                onPeersConnected(data.readInt());
                                                                                                break;
                                                                                            default:
                                                                                                switch (code) {
                                                                                                    case 19001:
                                                                                                        // The status int comes before a VideoCapabilities
                                                                                                        // rebuilt with its own CREATOR.
                                                                                                        onVideoCapabilitiesLoaded(data.readInt(), zzd.zza(data, VideoCapabilities.CREATOR));
                                                                                                        break;
                                                                                                    case 19002:
                                                                                                        // The boolean is read with the one-argument zzd.zza
                                                                                                        // after the int. 24002 uses the same reader with no
                                                                                                        // int before it.
                                                                                                        onAutoMatchStatus(data.readInt(), zzd.zza(data));
                                                                                                        break;
                                                                                                    default:
                                                                                                        switch (code) {
                                                                                                            // 19003 to 19007 have no case here and end at return
                                                                                                            // false.
                                                                                                            case 19008:
                                                                                                                onPeersDisconnected(data.readInt());
                                                                                                                break;
                                                                                                            case 19009:
                                                                                                                onP2PConnected(data.readInt());
                                                                                                                break;
                                                                                                            case 19010:
                                                                                                                onP2PDisconnected(data.readInt());
                                                                                                                break;
                                                                                                            default:
                                                                                                                switch (code) {
                                                                                                                    // The largest group: 20001 to 20009 plus 20012,
                                                                                                                    // 20019 and 20020. Codes 20010, 20011 and 20013 to
                                                                                                                    // 20018 match nothing.
                                                                                                                    case 20001:
                                                                                                                        onInvitationsUpdated(zzd.zza(data, DataHolder.CREATOR));
                                                                                                                        break;
                                                                                                                    case 20002:
                                                                                                                        onInvitationsRemovedAll(zzd.zza(data, DataHolder.CREATOR));
                                                                                                                        break;
                                                                                                                    case 20003:
                                                                                                                        onGameInfoLoaded(zzd.zza(data, DataHolder.CREATOR));
                                                                                                                        break;
                                                                                                                    case 20004:
                                                                                                                        onInvitationsLoaded(zzd.zza(data, DataHolder.CREATOR));
                                                                                                                        break;
                                                                                                                    case 20005:
                                                                                                                        onTurnMatchesLoaded(zzd.zza(data, DataHolder.CREATOR));
                                                                                                                        break;
                                                                                                                    case 20006:
                                                                                                                        onInvitationsSynced(zzd.zza(data, DataHolder.CREATOR));
                                                                                                                        break;
                                                                                                                    case 20007:
                                                                                                                        onSessionsLoaded(zzd.zza(data, DataHolder.CREATOR));
                                                                                                                        break;
                                                                                                                    case 20008:
                                                                                                                        onRecentPlayersLoaded(zzd.zza(data, DataHolder.CREATOR));
                                                                                                                        break;
                                                                                                                    case 20009:
                                                                                                                        onAppContentLoaded(zzd.zza(data, DataHolder.CREATOR));
                                                                                                                        break;
                                                                                                                    case 20012:
                                                                                                                        // Status.CREATOR rebuilds a whole Status object
                                                                                                                        // instead of a bare status int.
                                                                                                                        onStatusResult(zzd.zza(data, Status.CREATOR));
                                                                                                                        break;
                                                                                                                    case 20019:
                                                                                                                        onAchievementCount(data.readInt());
                                                                                                                        break;
                                                                                                                    case 20020:
                                                                                                                        onInvitationResult(data.readInt(), zzd.zza(data, Bundle.CREATOR));
                                                                                                                        break;
                                                                                                                    default:
                                                                                                                        switch (code) {
                                                                                                                            case 23001:
                                                                                                                                onVideoStatus(data.readInt());
                                                                                                                                break;
                                                                                                                            case 23002:
                                                                                                                                onInvitationReceived(data.readInt());
                                                                                                                                break;
                                                                                                                            case 23003:
                                                                                                                                onRequestRemoved(data.readInt());
                                                                                                                                break;
                                                                                                                            case 23004:
                                                                                                                                onTurnTimeout(data.readInt());
                                                                                                                                break;
                                                                                                                            case 23005:
                                                                                                                                onRoomLeft(data.readInt());
                                                                                                                                break;
                                                                                                                            default:
                                                                                                                                switch (code) {
                                                                                                                                    case 24002:
                                                                                                                                        // Only the boolean is read, with no status int ahead
                                                                                                                                        // of it.
                                                                                                                                        onSignedIn(zzd.zza(data));
                                                                                                                                        break;
                                                                                                                                    default:
                                                                                                                                        switch (code) {
                                                                                                                                            case 25002:
                                                                                                                                                // 25001 has no case. 25002 reads one string.
                                                                                                                                                onMessageReceived(data.readString());
                                                                                                                                                break;
                                                                                                                                            case 25003:
                                                                                                                                                // The Status is read before the string, matching the
                                                                                                                                                // parameter order of onStatusWithIdResult.
                                                                                                                                                onStatusWithIdResult(zzd.zza(data, Status.CREATOR), data.readString());
                                                                                                                                                break;
                                                                                                                                            default:
                                                                                                                                                // Only unmatched codes reach here. Returning false
                                                                                                                                                // skips the reply header below, so nothing is
                                                                                                                                                // written to reply.
                                                                                                                                                return false;
                                                                                                                                        }
                                                                                                                                }
                                                                                                                        }
                                                                                                                }
                                                                                                        }
                                                                                                }
                                                                                        }
                                                                                }
                                                                        }
                                                                }
                                                        }
                                                }
                                        }
                                }
                        }
                }
        }
        // Written only after the callback returns normally. If a callback throws, this line is
        // skipped and the exception propagates out of zza.
        reply.writeNoException();
        return true;
    }
}
