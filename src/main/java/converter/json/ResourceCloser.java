package converter.json;

import playback.PlaybackSeekEffect;

public final class ResourceCloser implements Converter {

	@Override
	public Object convert(Object resource) {
		return convert((PlaybackSeekEffect)resource);
	}

	// Closes the resource; the helper is handed any failure raised by close().
	public Void convert(PlaybackSeekEffect resource) {
		if (resource != null) {
			try {
				resource.close();
			} catch (Throwable th) {
				try {
				 	throw th;
				} finally {
					android.support.v4.media.session.b_2.d(resource,th);
				 }
			};

			android.support.v4.media.session.b_2.d(resource,null);
		}
		return null;
	}

}
