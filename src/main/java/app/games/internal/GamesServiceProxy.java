/*
 * Forwards GamesService calls over an IBinder, one transaction code per method. Each method takes
 * a fresh Parcel from zza(), writes its arguments in a fixed order and sends it under that code.
 * Methods that return a value send through zza(code, parcel), read the reply with zzd.zza or a
 * Parcel getter, then recycle it. Void methods send through zzb(code, parcel) and read no reply.
 * Where a GamesCallbacks is passed it is always written first, and the class keeps no fields of
 * its own.
 */
package app.games.internal;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;
import com.google.android.gms.internal.games.zzb;
import com.google.android.gms.internal.games.zzd;

public final class GamesServiceProxy extends zzb implements GamesService {

	/**
	 * Hands the binder and a fixed interface descriptor string to the base class. The methods
	 * below send all their transactions through that base class.
	 */
	GamesServiceProxy(IBinder binder) {
		super(binder, "com.google.android.gms.games.internal.IGamesService");
	}

	@Override
	public final Intent getAchievementsIntent() throws RemoteException {
		// An empty request goes out under 9010, and the reply is decoded into an Intent through
		// Intent.CREATOR.
		Parcel transactResult = zza(9010, zza());

		Intent ret = zzd.zza(transactResult, Intent.CREATOR);

		// Recycling hands the reply Parcel back for reuse, so ret must already hold everything
		// read from it before this line.
		transactResult.recycle();

		return ret;
	}

	@Override
	public final void registerInvitationListener(GamesCallbacks callbacks) throws RemoteException {

		Parcel data = zza();

		// The callbacks object is the only argument, and no reply is read.
		zzd.zza(data, callbacks);

		zzb(5026, data);
	}

	@Override
	public final DataHolder getCurrentPlayerData() throws RemoteException {
		Parcel transactResult = zza(5502, zza());

		// DataHolder.CREATOR rebuilds the holder from the reply; getCurrentGameData uses the same
		// shape under 5013.
		DataHolder ret = zzd.zza(transactResult, DataHolder.CREATOR);
		transactResult.recycle();

		return ret;
	}

	@Override
	public final void disconnect() throws RemoteException {
		// No arguments travel with 5006: the Parcel from zza() is sent as it is.
		zzb(5006, zza());
	}

	@Override
	public final void closeContents(Contents contents) throws RemoteException {

		Parcel data = zza();

		// Contents is the sole argument and goes through the same zzd.zza writer used for
		// callbacks and Bundles.
		zzd.zza(data, contents);

		zzb(12019, data);
	}

	@Override
	public final Intent getInvitationInboxIntent() throws RemoteException {
		Parcel transactResult = zza(9012, zza());

		Intent ret = zzd.zza(transactResult, Intent.CREATOR);
		transactResult.recycle();

		return ret;
	}

	@Override
	public final Intent getSettingsIntent() throws RemoteException {
		Parcel transactResult = zza(9005, zza());
		Intent ret = zzd.zza(transactResult, Intent.CREATOR);
		transactResult.recycle();
		return ret;
	}

	@Override
	public final void commitAndCloseSnapshot(GamesCallbacks callbacks, String snapshotId, SnapshotMetadataChangeEntity change,
			Contents contents) throws RemoteException {

		Parcel data = zza();

		// Parcel fields carry no names and are read back by position, so the order callbacks,
		// snapshotId, change, contents must stay exactly as written.
		zzd.zza(data, callbacks);
		data.writeString(snapshotId);

		zzd.zza(data, change);
		zzd.zza(data, contents);

		zzb(12007, data);
	}

	@Override
	public final void resolveSnapshotConflict(GamesCallbacks callbacks, String conflictId, String snapshotId,
			SnapshotMetadataChangeEntity change, Contents contents) throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);
		// Two strings in a row: conflictId, then snapshotId. Swapping them would still parcel
		// without error but would hand each id to the other's slot.
		data.writeString(conflictId);
		data.writeString(snapshotId);

		zzd.zza(data, change);
		zzd.zza(data, contents);

		zzb(12033, data);
	}

	@Override
	public final void loadFriends(GamesCallbacks callbacks, Bundle extras, int pageSize, int direction)
			throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);
		zzd.zza(data, extras);

		// Both ints are written unchecked after the extras Bundle, so any range limits on pageSize
		// or direction are not enforced here.
		data.writeInt(pageSize);
		data.writeInt(direction);

		zzb(5021, data);
	}

	@Override
	public final void incrementAchievement(GamesCallbacks callbacks, String achievementId, int steps, IBinder windowToken, Bundle extras)
			throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		data.writeString(achievementId);
		data.writeInt(steps);
		// windowToken is written as a raw binder and may be null, which Parcel.writeStrongBinder
		// accepts. setAchievementSteps sends this same layout under 5025 instead of 7003.
		data.writeStrongBinder(windowToken);

		zzd.zza(data, extras);

		zzb(7003, data);
	}

	@Override
	public final void attachClient(IBinder windowToken, Bundle extras) throws RemoteException {
		Parcel data = zza();
		// The token is written before the Bundle; the two must stay in that order.
		data.writeStrongBinder(windowToken);
		zzd.zza(data, extras);
		zzb(5005, data);
	}

	@Override
	public final void loadPlayers(GamesCallbacks callbacks, String collection, int maxResults, boolean expandCachedData, boolean forceReload)
			throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		data.writeString(collection);
		data.writeInt(maxResults);

		// Two booleans in sequence. Swapping expandCachedData and forceReload would compile fine
		// but flip their meaning on the wire.
		zzd.writeBoolean(data, expandCachedData);
		zzd.writeBoolean(data, forceReload);

		zzb(9020, data);
	}

	@Override
	public final void signOut(GamesCallbacks callbacks) throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		// Only the callbacks are sent for 22028.
		zzb(22028, data);
	}

	@Override
	public final void loadRoomList(GamesCallbacks callbacks, String id, String name, int offset, int count)
			throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		data.writeString(id);
		data.writeString(name);
		// offset and count follow the two strings as plain ints. For example, offset 20 with count
		// 10 goes out as exactly those values, with no paging done here.
		data.writeInt(offset);
		data.writeInt(count);

		zzb(8001, data);
	}

	@Override
	public final void loadSnapshotMetadata(GamesCallbacks callbacks, String snapshotId, boolean forceReload) throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);
		data.writeString(snapshotId);

		// forceReload follows the id.
		zzd.writeBoolean(data, forceReload);

		zzb(13006, data);
	}

	@Override
	public final void unlockAchievement(GamesCallbacks callbacks, String achievementId, IBinder windowToken, Bundle extras)
			throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		// Same layout as revealAchievement (callbacks, id, token, extras). Only 5023 versus 5024
		// tells them apart, so those constants must not be swapped.
		data.writeString(achievementId);

		data.writeStrongBinder(windowToken);
		zzd.zza(data, extras);

		zzb(5023, data);
	}

	@Override
	public final String getCurrentAccountName() throws RemoteException {
		Parcel transactResult = zza(5003, zza());

		// readString returns null if the remote side wrote a null string, so callers can receive
		// null.
		String ret = transactResult.readString();
		transactResult.recycle();

		return ret;
	}

	@Override
	public final void loadGame(GamesCallbacks callbacks) throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		zzb(5002, data);
	}

	@Override
	public final PendingIntent getPendingIntent() throws RemoteException {
		Parcel transactResult = zza(25015, zza());

		// PendingIntent.CREATOR decodes the reply of 25015, which takes no arguments.
		PendingIntent ret = zzd.zza(transactResult, PendingIntent.CREATOR);
		transactResult.recycle();

		return ret;
	}

	@Override
	public final void openSnapshot(GamesCallbacks callbacks, String name, boolean createIfMissing, int conflictPolicy) throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		data.writeString(name);
		// createIfMissing is written as a boolean between the name and the int policy, so a reader
		// expects string, boolean, int in that order.
		zzd.writeBoolean(data, createIfMissing);

		data.writeInt(conflictPolicy);

		zzb(15001, data);
	}

	@Override
	public final void registerMatchUpdateListener(GamesCallbacks callbacks) throws RemoteException {

		Parcel data = zza();

		// Only the callbacks are sent for 21007.
		zzd.zza(data, callbacks);

		zzb(21007, data);
	}

	@Override
	public final void clearNotification(long id) throws RemoteException {

		Parcel data = zza();

		// The id travels as a full 64-bit long with no other argument.
		data.writeLong(id);

		zzb(5001, data);
	}

	@Override
	public final void setGamesClient(GamesClient client, long clientId) throws RemoteException {

		Parcel data = zza();

		// Here a GamesClient, not a GamesCallbacks, is written first, followed by clientId as a
		// long.
		zzd.zza(data, client);

		data.writeLong(clientId);

		zzb(15501, data);
	}

	@Override
	public final DataHolder getCurrentGameData() throws RemoteException {
		Parcel transactResult = zza(5013, zza());

		DataHolder ret = zzd.zza(transactResult, DataHolder.CREATOR);
		transactResult.recycle();

		return ret;
	}

	@Override
	public final void loadEventsById(GamesCallbacks callbacks, boolean forceReload, String[] eventIds) throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		zzd.writeBoolean(data, forceReload);

		// Parcel.writeStringArray writes a null array as length -1 and an empty one as length 0,
		// so those two cases stay distinct on the wire.
		data.writeStringArray(eventIds);

		zzb(12031, data);
	}

	@Override
	public final Bundle getExtras() throws RemoteException {
		Parcel transactResult = zza(5004, zza());

		// Bundle.CREATOR decodes the reply of 5004.
		Bundle ret = zzd.zza(transactResult, Bundle.CREATOR);
		transactResult.recycle();

		return ret;
	}

	@Override
	public final void loadAchievements(GamesCallbacks callbacks, boolean forceReload) throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		// forceReload follows the callbacks. loadLeaderboards, loadEvents, loadCurrentPlayer,
		// loadCurrentGame and loadPlayerStats send this same two-field layout, and only the code
		// tells them apart.
		zzd.writeBoolean(data, forceReload);

		zzb(8027, data);
	}

	@Override
	public final void loadLeaderboards(GamesCallbacks callbacks, boolean forceReload) throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		zzd.writeBoolean(data, forceReload);

		zzb(12016, data);
	}

	@Override
	public final String getAppId() throws RemoteException {
		Parcel transactResult = zza(5007, zza());

		// The reply holds one string, which may be null.
		String ret = transactResult.readString();

		transactResult.recycle();

		return ret;
	}

	@Override
	public final void registerListener(GamesCallbacks callbacks, long listenerId) throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		// unregisterListener sends only a long id, so the value written here is what a later
		// unregister call would carry.
		data.writeLong(listenerId);

		zzb(22026, data);
	}

	@Override
	public final boolean isConnected() throws RemoteException {
		Parcel transactResult = zza(22030, zza());

		// zzd.zza with only a Parcel yields the boolean result, and it must run before the reply
		// is recycled.
		boolean ret = zzd.zza(transactResult);
		transactResult.recycle();

		return ret;
	}

	@Override
	public final void loadCurrentPlayer(GamesCallbacks callbacks, boolean forceReload) throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		zzd.writeBoolean(data, forceReload);

		zzb(17001, data);
	}

	@Override
	public final void loadMatch(GamesCallbacks callbacks, String matchId) throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		// The match id is the only value after the callbacks.
		data.writeString(matchId);

		zzb(12020, data);
	}

	@Override
	public final void unregisterListener(long listenerId) throws RemoteException {

		Parcel data = zza();

		data.writeLong(listenerId);

		// No callbacks travel here: 22027 carries just the long id.
		zzb(22027, data);
	}

	@Override
	public final void setAchievementSteps(GamesCallbacks callbacks, String achievementId, int steps, IBinder windowToken, Bundle extras)
			throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		data.writeString(achievementId);
		data.writeInt(steps);

		data.writeStrongBinder(windowToken);
		zzd.zza(data, extras);

		// Same layout as incrementAchievement; only 5025 instead of 7003 separates the two.
		zzb(5025, data);

	}

	@Override
	public final void loadEvents(GamesCallbacks callbacks, boolean forceReload) throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		zzd.writeBoolean(data, forceReload);

		zzb(12002, data);
	}

	@Override
	public final Intent getPlayerSearchIntent(String id, String name, String extra) throws RemoteException {
		// Unlike the argument-less Intent getters, this one sends three strings, any of which may
		// be null, before reading the reply to 25016.
		Parcel data = zza();

		data.writeString(id);

		data.writeString(name);

		data.writeString(extra);

		Parcel transactResult = zza(25016, data);

		Intent ret = zzd.zza(transactResult, Intent.CREATOR);

		transactResult.recycle();

		return ret;
	}

	@Override
	public final void loadCurrentGame(GamesCallbacks callbacks, boolean forceReload) throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		zzd.writeBoolean(data, forceReload);

		zzb(6503, data);
	}

	@Override
	public final void loadGameDetails(GamesCallbacks callbacks, String gameId, boolean forceReload) throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		// gameId sits between the callbacks and forceReload.
		data.writeString(gameId);

		zzd.writeBoolean(data, forceReload);

		zzb(6504, data);
	}

	@Override
	public final void loadLeaderboard(GamesCallbacks callbacks, String leaderboardId, int span, int collection, int maxResults,
			boolean forceReload) throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		data.writeString(leaderboardId);

		// The order is leaderboardId, span, collection, maxResults, forceReload, the same as
		// loadLeaderboardScores; only 5020 versus 5019 differs.
		data.writeInt(span);

		data.writeInt(collection);

		data.writeInt(maxResults);

		zzd.writeBoolean(data, forceReload);

		zzb(5020, data);
	}

	@Override
	public final Intent getLeaderboardIntent(String leaderboardId, int span, int collection) throws RemoteException {
		Parcel data = zza();

		data.writeString(leaderboardId);

		data.writeInt(span);

		data.writeInt(collection);

		// span and collection are written in the same order as in loadLeaderboard, and the reply
		// is then decoded as an Intent.
		Parcel transactResult = zza(18001, data);

		Intent ret = zzd.zza(transactResult, Intent.CREATOR);

		transactResult.recycle();

		return ret;
	}

	@Override
	public final Intent getProfileIntent(PlayerEntity player) throws RemoteException {
		Parcel data = zza();

		// The PlayerEntity is written as a parcelable through zzd.zza and is the request's only
		// content.
		zzd.zza(data, player);

		Parcel transactResult = zza(15503, data);

		Intent ret = zzd.zza(transactResult, Intent.CREATOR);

		transactResult.recycle();

		return ret;
	}

	@Override
	public final int getBroadcastCount() throws RemoteException {
		Parcel transactResult = zza(12035, zza());

		// Reads a single int from the reply; getSessionCount follows the same shape under 12036.
		int ret = transactResult.readInt();
		transactResult.recycle();

		return ret;
	}

	@Override
	public final void setViewForPopup(String id, int value) throws RemoteException {
		Parcel data = zza();

		data.writeString(id);

		// No callbacks here: just a string and an int, sent under 12017.
		data.writeInt(value);

		zzb(12017, data);
	}

	@Override
	public final void loadSnapshots(GamesCallbacks callbacks, int maxResults, boolean expand, boolean forceReload)
			throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		// maxResults precedes the two booleans expand and forceReload, which must keep that order.
		data.writeInt(maxResults);

		zzd.writeBoolean(data, expand);

		zzd.writeBoolean(data, forceReload);

		zzb(5015, data);
	}

	@Override
	public final void loadLeaderboardScores(GamesCallbacks callbacks, String leaderboardId, int span, int collection,
			int maxResults, boolean forceReload) throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		data.writeString(leaderboardId);

		data.writeInt(span);

		data.writeInt(collection);

		data.writeInt(maxResults);

		zzd.writeBoolean(data, forceReload);

		zzb(5019, data);
	}

	@Override
	public final void submitScore(GamesCallbacks callbacks, String leaderboardId, long score, String scoreTag)
			throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		data.writeString(leaderboardId);

		// score is written as a long, so a value beyond int range, such as 5000000000, goes out
		// intact. scoreTag follows it and may be null.
		data.writeLong(score);

		data.writeString(scoreTag);

		zzb(7002, data);
	}

	@Override
	public final void loadPlayerStats(GamesCallbacks callbacks, boolean forceReload) throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		zzd.writeBoolean(data, forceReload);

		zzb(6001, data);
	}

	@Override
	public final void revealAchievement(GamesCallbacks callbacks, String achievementId, IBinder windowToken, Bundle extras)
			throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		data.writeString(achievementId);

		data.writeStrongBinder(windowToken);

		// extras is written last, after the token, as in the other achievement calls.
		zzd.zza(data, extras);

		zzb(5024, data);
	}

	@Override
	public final Intent getMatchInboxIntent() throws RemoteException {
		Parcel transactResult = zza(9003, zza());

		// Same reply handling as the other Intent getters, under 9003; getRequestInboxIntent uses
		// 19002.
		Intent ret = zzd.zza(transactResult, Intent.CREATOR);
		transactResult.recycle();

		return ret;
	}

	@Override
	public final Intent getRequestInboxIntent() throws RemoteException {
		Parcel transactResult = zza(19002, zza());

		Intent ret = zzd.zza(transactResult, Intent.CREATOR);
		transactResult.recycle();

		return ret;
	}

	@Override
	public final Intent getGameIntent(String id, boolean firstOption, boolean secondOption, int limit) throws RemoteException {
		Parcel data = zza();

		data.writeString(id);

		// Two booleans come between the id and the int limit; their order must match the
		// positional reader.
		zzd.writeBoolean(data, firstOption);

		zzd.writeBoolean(data, secondOption);

		data.writeInt(limit);

		Parcel transactResult = zza(12001, data);

		Intent ret = zzd.zza(transactResult, Intent.CREATOR);

		transactResult.recycle();

		return ret;
	}

	@Override
	public final void loadInvitations(GamesCallbacks callbacks, int sortOrder) throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		// sortOrder is the only value after the callbacks and is sent unchecked.
		data.writeInt(sortOrder);

		zzb(22016, data);
	}

	@Override
	public final String getPlayerId() throws RemoteException {
		Parcel transactResult = zza(5012, zza());

		// The player id comes back as a string, which may be null.
		String ret = transactResult.readString();

		transactResult.recycle();

		return ret;
	}

	@Override
	public final int getSessionCount() throws RemoteException {
		Parcel transactResult = zza(12036, zza());

		// The reply holds one int, read before the Parcel is recycled.
		int ret = transactResult.readInt();
		transactResult.recycle();

		return ret;
	}
}
