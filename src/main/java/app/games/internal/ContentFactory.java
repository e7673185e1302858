/*
 * Creates Content objects tied to one ContentHolder: each zzag call builds a fresh inner Content
 * of that holder.
 */
package app.games.internal;

import com.google.android.gms.internal.games.zzfd;
import com.google.android.gms.internal.games.zzfe;

final class ContentFactory extends zzfe {
	private final ContentHolder owner;

	ContentFactory(ContentHolder contentHolder) {
		owner = contentHolder;
	}

	@Override
	public final zzfd zzag() {
		return owner.new Content();
	}
}
