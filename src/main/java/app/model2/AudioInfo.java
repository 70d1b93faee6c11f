/*
 * Serializable record of one audio track: its id, title, url and duration, which toString prints
 * together.
 */
package app.model2;

import java.io.Serializable;

public final class AudioInfo implements Serializable {

    public String title;

    public String url;

    public long id;
    public long duration;

    @Override
    public final String toString() {
        // A track with id 5, title a, url b and duration 90 prints as StudioTrack{id=5, title='a',
        // url='b', duration=90}.
        StringBuilder sb = new StringBuilder("StudioTrack{id=");
        sb.append(this.id);
        sb.append(", title='");
        sb.append(this.title);
        sb.append("', url='");
        sb.append(this.url);
        sb.append("', duration=");
        sb.append(this.duration);
        sb.append('}');
        return sb.toString();
    }
}
