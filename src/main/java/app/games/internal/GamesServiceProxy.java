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

	GamesServiceProxy(IBinder binder) {
		super(binder, "com.google.android.gms.games.internal.IGamesService");
	}

	@Override
	public final Intent getAchievementsIntent() throws RemoteException {
		Parcel transactResult = zza(9010, zza());

		Intent ret = zzd.zza(transactResult, Intent.CREATOR);

		transactResult.recycle();

		return ret;
	}

	@Override
	public final void registerInvitationListener(GamesCallbacks callbacks) throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		zzb(5026, data);
	}

	@Override
	public final DataHolder getCurrentPlayerData() throws RemoteException {
		Parcel transactResult = zza(5502, zza());

		DataHolder ret = zzd.zza(transactResult, DataHolder.CREATOR);
		transactResult.recycle();

		return ret;
	}

	@Override
	public final void disconnect() throws RemoteException {
		zzb(5006, zza());
	}

	@Override
	public final void closeContents(Contents contents) throws RemoteException {

		Parcel data = zza();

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
	public final void commitAndCloseSnapshot(GamesCallbacks callbacks, String name, SnapshotMetadataChangeEntity change,
			Contents contents) throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);
		data.writeString(name);

		zzd.zza(data, change);
		zzd.zza(data, contents);

		zzb(12007, data);
	}

	@Override
	public final void resolveSnapshotConflict(GamesCallbacks callbacks, String id, String name,
			SnapshotMetadataChangeEntity change, Contents contents) throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);
		data.writeString(id);
		data.writeString(name);

		zzd.zza(data, change);
		zzd.zza(data, contents);

		zzb(12033, data);
	}

	@Override
	public final void loadFriends(GamesCallbacks callbacks, Bundle extras, int requestCode, int gravity)
			throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);
		zzd.zza(data, extras);

		data.writeInt(requestCode);
		data.writeInt(gravity);

		zzb(5021, data);
	}

	@Override
	public final void incrementAchievement(GamesCallbacks callbacks, String id, int value, IBinder binder, Bundle extras)
			throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		data.writeString(id);
		data.writeInt(value);
		data.writeStrongBinder(binder);

		zzd.zza(data, extras);

		zzb(7003, data);
	}

	@Override
	public final void attachClient(IBinder binder, Bundle bundle) throws RemoteException {
		Parcel data = zza();
		data.writeStrongBinder(binder);
		zzd.zza(data, bundle);
		zzb(5005, data);
	}

	@Override
	public final void loadPlayers(GamesCallbacks callbacks, String id, int value, boolean first, boolean second)
			throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		data.writeString(id);
		data.writeInt(value);

		zzd.writeBoolean(data, first);
		zzd.writeBoolean(data, second);

		zzb(9020, data);
	}

	@Override
	public final void signOut(GamesCallbacks callbacks) throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		zzb(22028, data);
	}

	@Override
	public final void loadRoomList(GamesCallbacks callbacks, String id, String name, int first, int second)
			throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		data.writeString(id);
		data.writeString(name);
		data.writeInt(first);
		data.writeInt(second);

		zzb(8001, data);
	}

	@Override
	public final void loadSnapshotMetadata(GamesCallbacks callbacks, String id, boolean flag) throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);
		data.writeString(id);

		zzd.writeBoolean(data, flag);

		zzb(13006, data);
	}

	@Override
	public final void unlockAchievement(GamesCallbacks callbacks, String id, IBinder binder, Bundle extras)
			throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		data.writeString(id);

		data.writeStrongBinder(binder);
		zzd.zza(data, extras);

		zzb(5023, data);
	}

	@Override
	public final String getCurrentAccountName() throws RemoteException {
		Parcel transactResult = zza(5003, zza());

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

		PendingIntent ret = zzd.zza(transactResult, PendingIntent.CREATOR);
		transactResult.recycle();

		return ret;
	}

	@Override
	public final void openSnapshot(GamesCallbacks callbacks, String id, boolean flag, int value) throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		data.writeString(id);
		zzd.writeBoolean(data, flag);

		data.writeInt(value);

		zzb(15001, data);
	}

	@Override
	public final void registerMatchUpdateListener(GamesCallbacks callbacks) throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		zzb(21007, data);
	}

	@Override
	public final void clearNotification(long id) throws RemoteException {

		Parcel data = zza();

		data.writeLong(id);

		zzb(5001, data);
	}

	@Override
	public final void setGamesClient(GamesClient client, long clientId) throws RemoteException {

		Parcel data = zza();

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
	public final void loadEventsById(GamesCallbacks callbacks, boolean flag, String[] inviting) throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		zzd.writeBoolean(data, flag);

		data.writeStringArray(inviting);

		zzb(12031, data);
	}

	@Override
	public final Bundle getExtras() throws RemoteException {
		Parcel transactResult = zza(5004, zza());

		Bundle ret = zzd.zza(transactResult, Bundle.CREATOR);
		transactResult.recycle();

		return ret;
	}

	@Override
	public final void loadAchievements(GamesCallbacks callbacks, boolean enabled) throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		zzd.writeBoolean(data, enabled);

		zzb(8027, data);
	}

	@Override
	public final void loadLeaderboards(GamesCallbacks callbacks, boolean enabled) throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		zzd.writeBoolean(data, enabled);

		zzb(12016, data);
	}

	@Override
	public final String getAppId() throws RemoteException {
		Parcel transactResult = zza(5007, zza());

		String ret = transactResult.readString();

		transactResult.recycle();

		return ret;
	}

	@Override
	public final void registerListener(GamesCallbacks callbacks, long value) throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		data.writeLong(value);

		zzb(22026, data);
	}

	@Override
	public final boolean isConnected() throws RemoteException {
		Parcel transactResult = zza(22030, zza());

		boolean ret = zzd.zza(transactResult);
		transactResult.recycle();

		return ret;
	}

	@Override
	public final void loadCurrentPlayer(GamesCallbacks callbacks, boolean enabled) throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		zzd.writeBoolean(data, enabled);

		zzb(17001, data);
	}

	@Override
	public final void loadMatch(GamesCallbacks callbacks, String invitationId) throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		data.writeString(invitationId);

		zzb(12020, data);
	}

	@Override
	public final void unregisterListener(long listenerId) throws RemoteException {

		Parcel data = zza();

		data.writeLong(listenerId);

		zzb(22027, data);
	}

	@Override
	public final void setAchievementSteps(GamesCallbacks callbacks, String id, int value, IBinder binder, Bundle extras)
			throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		data.writeString(id);
		data.writeInt(value);

		data.writeStrongBinder(binder);
		zzd.zza(data, extras);

		zzb(5025, data);

	}

	@Override
	public final void loadEvents(GamesCallbacks callbacks, boolean enabled) throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		zzd.writeBoolean(data, enabled);

		zzb(12002, data);
	}

	@Override
	public final Intent getPlayerSearchIntent(String id, String name, String text) throws RemoteException {
		Parcel data = zza();

		data.writeString(id);

		data.writeString(name);

		data.writeString(text);

		Parcel transactResult = zza(25016, data);

		Intent ret = zzd.zza(transactResult, Intent.CREATOR);

		transactResult.recycle();

		return ret;
	}

	@Override
	public final void loadCurrentGame(GamesCallbacks callbacks, boolean enabled) throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		zzd.writeBoolean(data, enabled);

		zzb(6503, data);
	}

	@Override
	public final void loadGameDetails(GamesCallbacks callbacks, String id, boolean flag) throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		data.writeString(id);

		zzd.writeBoolean(data, flag);

		zzb(6504, data);
	}

	@Override
	public final void loadLeaderboard(GamesCallbacks callbacks, String leaderboardId, int first, int second, int third,
			boolean flag) throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		data.writeString(leaderboardId);

		data.writeInt(first);

		data.writeInt(second);

		data.writeInt(third);

		zzd.writeBoolean(data, flag);

		zzb(5020, data);
	}

	@Override
	public final Intent getLeaderboardIntent(String leaderboardId, int first, int second) throws RemoteException {
		Parcel data = zza();

		data.writeString(leaderboardId);

		data.writeInt(first);

		data.writeInt(second);

		Parcel transactResult = zza(18001, data);

		Intent ret = zzd.zza(transactResult, Intent.CREATOR);

		transactResult.recycle();

		return ret;
	}

	@Override
	public final Intent getProfileIntent(PlayerEntity player) throws RemoteException {
		Parcel data = zza();

		zzd.zza(data, player);

		Parcel transactResult = zza(15503, data);

		Intent ret = zzd.zza(transactResult, Intent.CREATOR);

		transactResult.recycle();

		return ret;
	}

	@Override
	public final int getBroadcastCount() throws RemoteException {
		Parcel transactResult = zza(12035, zza());

		int ret = transactResult.readInt();
		transactResult.recycle();

		return ret;
	}

	@Override
	public final void setViewForPopup(String id, int value) throws RemoteException {
		Parcel data = zza();

		data.writeString(id);

		data.writeInt(value);

		zzb(12017, data);
	}

	@Override
	public final void loadSnapshots(GamesCallbacks callbacks, int value, boolean first, boolean second)
			throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		data.writeInt(value);

		zzd.writeBoolean(data, first);

		zzd.writeBoolean(data, second);

		zzb(5015, data);
	}

	@Override
	public final void loadLeaderboardScores(GamesCallbacks callbacks, String leaderboardId, int first, int second,
			int third, boolean flag) throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		data.writeString(leaderboardId);

		data.writeInt(first);

		data.writeInt(second);

		data.writeInt(third);

		zzd.writeBoolean(data, flag);

		zzb(5019, data);
	}

	@Override
	public final void submitScore(GamesCallbacks callbacks, String leaderboardId, long score, String tag)
			throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		data.writeString(leaderboardId);

		data.writeLong(score);

		data.writeString(tag);

		zzb(7002, data);
	}

	@Override
	public final void loadPlayerStats(GamesCallbacks callbacks, boolean enabled) throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		zzd.writeBoolean(data, enabled);

		zzb(6001, data);
	}

	@Override
	public final void revealAchievement(GamesCallbacks callbacks, String id, IBinder binder, Bundle extras)
			throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		data.writeString(id);

		data.writeStrongBinder(binder);

		zzd.zza(data, extras);

		zzb(5024, data);
	}

	@Override
	public final Intent getMatchInboxIntent() throws RemoteException {
		Parcel transactResult = zza(9003, zza());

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
	public final Intent getGameIntent(String id, boolean first, boolean second, int value) throws RemoteException {
		Parcel data = zza();

		data.writeString(id);

		zzd.writeBoolean(data, first);

		zzd.writeBoolean(data, second);

		data.writeInt(value);

		Parcel transactResult = zza(12001, data);

		Intent ret = zzd.zza(transactResult, Intent.CREATOR);

		transactResult.recycle();

		return ret;
	}

	@Override
	public final void loadInvitations(GamesCallbacks callbacks, int value) throws RemoteException {

		Parcel data = zza();

		zzd.zza(data, callbacks);

		data.writeInt(value);

		zzb(22016, data);
	}

	@Override
	public final String getPlayerId() throws RemoteException {
		Parcel transactResult = zza(5012, zza());

		String ret = transactResult.readString();

		transactResult.recycle();

		return ret;
	}

	@Override
	public final int getSessionCount() throws RemoteException {
		Parcel transactResult = zza(12036, zza());

		int ret = transactResult.readInt();
		transactResult.recycle();

		return ret;
	}
}
