package common.text;

public interface EncryptedMediaStore {
    boolean apply(Object obj);
}
