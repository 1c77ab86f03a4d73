package com.mirovia;

import java.util.Date;

public class SessionEntry extends BaseEntity {
    private static final long serialVersionUID = 736740432469989941L;

	public String key;

    public SessionState state;

    public Date timestamp;

    @Override
	public boolean equals(Object obj) {
        if (obj instanceof SessionEntry) {
            if (key != null && key.equals(((SessionEntry) obj).key)) {
                return true;
            }
        }
        return false;
    }
}
