/*
 * Lazily loads leaderboard and achievement definitions from two raw JSON resources, chosen by a
 * subclass, and filters them for callers. Each public query is synchronized and calls initialize
 * first, so parsing happens on the first query only. mContext and mFirebaseService must be
 * injected before that first query. Read failures are logged to FirebaseService and logcat, and
 * the affected list stays empty.
 */
package ch.zenreren.puzzle.data;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.services.FirebaseService;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;

public abstract class PlayGamesRepository
{
	private static final String LOG_NAME = "PlayGamesRepository";
	private Collection<Achievement> mAchievements;
	private Collection<Leaderboard> mLeaderboards;

	protected FirebaseService mFirebaseService;
	protected GameApplication mContext;
	private boolean mIsInitialized = false;


	protected abstract int getAchievementJsonResourceId();
	protected abstract int getLeaderboardJsonResourceId();

	protected synchronized void initialize()
	{
		if (mIsInitialized)
			return;
		// The flag is set before any parsing, so loading is attempted at most once per instance,
		// even if it fails.
		mIsInitialized = true;

		GsonBuilder builder = new GsonBuilder();
		// Registers the converter for every StatisticType value, on top of the field-level
		// @JsonAdapter.
		builder.registerTypeAdapter(StatisticType.class, new StatisticTypeConverter());
		Gson gson = builder.create();

		String leaderboardFile = getJsonFileAsString(getLeaderboardJsonResourceId());
		if (!TextUtils.isEmpty(leaderboardFile))
			mLeaderboards = gson.fromJson(leaderboardFile, new TypeToken<Collection<Leaderboard>>() {}.getType());
		// Null comes from a missing, unreadable or empty resource, or from Gson parsing the JSON
		// literal null. The empty list means queries return empty results instead of failing.
		if (mLeaderboards == null)
			mLeaderboards = new ArrayList<>(0);
		Log.d(LOG_NAME, "leaderboards.json successfully parsed (count = " + mLeaderboards.size() + ")");

		String achievementsFile = getJsonFileAsString(getAchievementJsonResourceId());
		if (!TextUtils.isEmpty(achievementsFile))
			mAchievements = gson.fromJson(achievementsFile, new TypeToken<Collection<Achievement>>() {}.getType());
		if (mAchievements == null)
			mAchievements = new ArrayList<>(0);
		Log.d(LOG_NAME, "achievements.json successfully parsed (count = " + mAchievements.size() + ")");
	}

	/**
	 * Reads a raw resource as UTF-8 text. It returns null when the resource is missing or the read
	 * fails, after logging the error.
	 */
	protected String getJsonFileAsString(int resourceId)
	{
		InputStream is;
		try
		{
			is = mContext.getResources().openRawResource(resourceId);
		} catch (Resources.NotFoundException e)
		{
			mFirebaseService.logException(e);
			Log.e(LOG_NAME, e.toString());
			return null;
		}
		Writer writer = new StringWriter();

		try
		{
			// readLine strips line terminators, so the lines are joined with no newlines. JSON
			// tolerates this because strings in it cannot span lines.
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			String line = reader.readLine();
			while (line != null)
			{
				writer.write(line);
				line = reader.readLine();
			}
			return writer.toString();
		} catch (Exception e)
		{
			mFirebaseService.logException(e);
			Log.e(LOG_NAME, e.toString());
			return null;
		} finally
		{
			// The stream is closed on success and on failure alike. An error while closing is only
			// logged and does not change the returned value.
			try
			{
				is.close();
			} catch (Exception e)
			{
				mFirebaseService.logException(e);
				Log.e(LOG_NAME, e.toString());
			}
		}
	}

	public synchronized Collection<Leaderboard> getLeaderboards(StatisticType type)
	{
		initialize();
		// Returns a new list on each call, so changes made by the caller never touch the cached
		// collection.
		ArrayList<Leaderboard> leaderboards = new ArrayList<>(mLeaderboards.size());
		for (Leaderboard leaderboard : mLeaderboards)
		{
			if (leaderboard.getType() == type)
				leaderboards.add(leaderboard);
		}
		return leaderboards;
	}

	public synchronized Collection<Leaderboard> getLeaderboards(int tableId)
	{
		initialize();
		ArrayList<Leaderboard> leaderboards = new ArrayList<>(mLeaderboards.size());
		for (Leaderboard leaderboard : mLeaderboards)
		{
			if (leaderboard.getTableId() == tableId)
				leaderboards.add(leaderboard);
		}
		return leaderboards;
	}

	public synchronized Collection<Achievement> getAchievements(int tableId)
	{
		initialize();
		ArrayList<Achievement> achievements = new ArrayList<>(mAchievements.size());
		for (Achievement achievement : mAchievements)
		{
			// Achievements with table id 0 match every table. Example: tableId 3 returns the
			// entries with table id 3 plus those with table id 0.
			if (achievement.getTableId() == tableId || achievement.getTableId() == 0)
				achievements.add(achievement);
		}
		return achievements;
	}
}
