/*
 * Converts a raw PCM file into a WAV file by writing a 44-byte RIFF header and then copying the
 * PCM bytes unchanged. A shared default instance comes from getInstance, and the second
 * constructor takes a different sample rate and format. The header uses fixed values of 2 channels
 * and 16 bits per sample; only sampleRate feeds into it. channelConfig and audioFormat affect only
 * bufferSize, which sets the chunk size for the copy.
 */
package quadarel.media;

import android.media.AudioFormat;
import android.media.AudioRecord;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class WavExporter {
    private int sampleRate = 44100; // 采样率
    private int channelConfig = AudioFormat.CHANNEL_IN_STEREO; // 通道配置
    private int audioFormat = AudioFormat.ENCODING_PCM_16BIT; // 音频格式
    /**
     * Chunk size for the copy loop, taken from AudioRecord.getMinBufferSize for the three fields
     * above.
     */
    private int bufferSize;

    public WavExporter(){
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
    }

    /**
     * The holder class is loaded on the first call, so the shared instance is created then and not
     * when WavExporter itself loads.
     */
    public static WavExporter getInstance(){
        return InstanceHolder.instance;
    }

    public WavExporter(int sampleRate, int channelConfig, int audioFormat){
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
        this.audioFormat = audioFormat;
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
    }

    private static class InstanceHolder {
        static WavExporter instance = new WavExporter();
    }

    /**
     * Writes the standard PCM WAV header, with every multi-byte field little-endian (lowest byte
     * first); it must come before any sample data.
     */
    private void writeWavHeader(FileOutputStream fileOutputStream, long totalAudioLen,
                                long totalDataLen, long longSampleRate, int channels, long byteRate) throws IOException {
        byte[] header = new byte[44];

        header[0] = 'R'; // RIFF
        header[1] = 'I';
        header[2] = 'F';
        header[3] = 'F';
        // Each 32-bit field is split into four bytes by shifting right 0, 8, 16 and 24 bits and
        // masking each result with 0xff.
        header[4] = (byte) (totalDataLen & 0xff); // RIFF块大小
        header[5] = (byte) ((totalDataLen >> 8) & 0xff);
        header[6] = (byte) ((totalDataLen >> 16) & 0xff);
        header[7] = (byte) ((totalDataLen >> 24) & 0xff);
        header[8] = 'W';
        header[9] = 'A';
        header[10] = 'V';
        header[11] = 'E';
        header[12] = 'f';
        header[13] = 'm';
        header[14] = 't';
        header[15] = ' ';
        header[16] = 16; // fmt chunk size
        header[17] = 0;
        header[18] = 0;
        header[19] = 0;
        // In the WAV standard, format code 1 means uncompressed PCM.
        header[20] = 1; // format = 1
        header[21] = 0;
        header[22] = (byte) channels;
        header[23] = 0;
        header[24] = (byte) (longSampleRate & 0xff); // sample rate
        header[25] = (byte) ((longSampleRate >> 8) & 0xff);
        header[26] = (byte) ((longSampleRate >> 16) & 0xff);
        header[27] = (byte) ((longSampleRate >> 24) & 0xff);
        header[28] = (byte) (byteRate & 0xff); // byte rate
        header[29] = (byte) ((byteRate >> 8) & 0xff);
        header[30] = (byte) ((byteRate >> 16) & 0xff);
        header[31] = (byte) ((byteRate >> 24) & 0xff);
        // Fixed at 2 channels times 16 bits divided by 8, which gives 4 bytes per sample frame.
        header[32] = (byte) (2 * 16 / 8); // block align
        header[33] = 0;
        header[34] = (byte) 16; // bits per sample
        header[35] = 0;
        header[36] = 'd';
        header[37] = 'a';
        header[38] = 't';
        header[39] = 'a';
        header[40] = (byte) (totalAudioLen & 0xff); // data chunk size
        header[41] = (byte) ((totalAudioLen >> 8) & 0xff);
        header[42] = (byte) ((totalAudioLen >> 16) & 0xff);
        header[43] = (byte) ((totalAudioLen >> 24) & 0xff);

        fileOutputStream.write(header, 0, 44); // 写入文件头
    }

    /**
     * Same conversion, but the source PCM file is kept.
     */
    public void convertToWav(String pcmFilePath, String wavFilePath) {
        convertToWavDeletingSource(pcmFilePath,wavFilePath,false);
    }

    public void convertToWavDeletingSource(String pcmFilePath, String wavFilePath,boolean isDelteSorcePCM) {
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        long totalAudioLen;
        long totalDataLen;
        long longSampleRate = sampleRate;
        // Fixed at 2 to match the block align and bits per sample that the header hardcodes.
        int channels = 2;
        // At the default 44100 Hz this gives 16 × 44100 × 2 / 8 = 176400 bytes per second.
        long byteRate = 16 * sampleRate * channels / 8;

        byte[] data = new byte[bufferSize];
        try {
            fileInputStream = new FileInputStream(pcmFilePath);
            fileOutputStream = new FileOutputStream(wavFilePath);
            // The PCM size is read from the file before copying, because the header that holds it
            // is written first.
            totalAudioLen = fileInputStream.getChannel().size();
            // The RIFF size counts everything after its own first 8 bytes: the 36 remaining header
            // bytes plus the data. So 1000 PCM bytes give 1036 here and a 1044-byte file.
            totalDataLen = totalAudioLen + 36;
            writeWavHeader(fileOutputStream, totalAudioLen, totalDataLen, longSampleRate, channels, byteRate);
            int read;
            // Copies in chunks of bufferSize bytes and writes only the number actually read, so a
            // short final read adds no padding.
            while ((read = fileInputStream.read(data)) != -1) {
                fileOutputStream.write(data, 0, read);
            }
            fileInputStream.close();
            fileOutputStream.close();
            // The source is deleted only after both streams have closed without error; an
            // exception skips this step.
            if(isDelteSorcePCM){
                File pcmFile = new File(pcmFilePath);
                pcmFile.delete();
            }

        } catch (IOException e) {
            // The partial WAV file is removed, so a caller that reads it meets a missing file.
            e.printStackTrace();
            new File(wavFilePath).delete();
        } finally {
            // Closing again here releases the streams on the exception path too; closing a stream
            // that is already closed has no effect.
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
