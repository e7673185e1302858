package app.games.internal;

import com.google.android.gms.internal.games.zzfd;

final class ContentHolder {
    final class Content implements zzfd {
    }
}
