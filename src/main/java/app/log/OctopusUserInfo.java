package app.log;

public final class OctopusUserInfo {
    public String token;
    public String userId;
    public String avatar;
    public String userName;

    @Override
    public String toString() {
        // Mobile always prints as null. Unset fields print as the text null.
        return "OctopusUserInfo{" +
                "token='" + token + '\'' +
                ", userId='" + userId + '\'' +
                ", avatar='" + avatar + '\'' +
                ", userName='" + userName + '\'' +
                ", mobile='" + null + '\'' +
                '}';
    }
}
