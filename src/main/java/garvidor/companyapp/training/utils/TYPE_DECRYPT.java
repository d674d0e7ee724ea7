/*
 * Each constant carries its int code explicitly, so reordering the constants does not change what
 * getValue returns.
 */
package garvidor.companyapp.training.utils;

/**
 * What a downloaded file is, by the file type the server and ProviderFindFile use:
 * 0 image, 1 video, 2 voice, 3 pdf.
 */
public enum TYPE_DECRYPT {
    IMAGE(0),
    VIDEO(1),
    VOICE(2),
    PDF(3);

    private final int value;

    TYPE_DECRYPT(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
