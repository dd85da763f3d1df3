// Stand-in for OkGo's CacheEntity: one cached response (key, expiry time, headers, body).
package cacheentry;

import headers.ResponseHeaders;

public class CacheRecord {
    public String key;
    /** The stored time, or for the DEFAULT mode the expiry time the response headers gave. */
    public long expireTime;
    public boolean isExpired;
    public ResponseHeaders headers;
    public Object data;
}
