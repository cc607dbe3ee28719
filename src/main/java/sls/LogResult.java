package sls;

/**
 * The answer of one log service request (the post results DefaultEmitterA and DefaultEmitterB):
 * the HTTP status code that the sender stores and the upload tasks read.
 */
public class LogResult {
    public int statusCode;
}
