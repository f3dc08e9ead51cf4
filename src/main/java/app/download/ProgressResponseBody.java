package app.download;

import r.a0;
import r.j0;

import s.h_2;
import s.s_2;

public class ProgressResponseBody extends j0 {

    public j0 delegate;
    public h_2 bufferedSource;


    public ProgressResponseBody(j0 delegate) {
        this.delegate = delegate;
    }


    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public a0 contentType() {
        return delegate.contentType();
    }

    @Override
    public h_2 source() {
        if (bufferedSource == null)
            bufferedSource = new s_2(new ProgressForwardingSource(this, delegate.source()));
        return bufferedSource;
    }
}
