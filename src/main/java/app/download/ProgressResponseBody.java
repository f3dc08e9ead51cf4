/*
 * Response body that reports the delegate's length and type unchanged, but serves its bytes
 * through ProgressForwardingSource.
 */
package app.download;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public class ProgressResponseBody extends ResponseBody {

    public ResponseBody delegate;
    public BufferedSource bufferedSource;


    public ProgressResponseBody(ResponseBody delegate) {
        this.delegate = delegate;
    }


    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public BufferedSource source() {
        // The buffered source is built once and cached, so every caller shares one progress
        // counter and a second call does not restart counting.
        if (bufferedSource == null)
            bufferedSource = Okio.buffer(new ProgressForwardingSource(this, delegate.source()));
        return bufferedSource;
    }
}
