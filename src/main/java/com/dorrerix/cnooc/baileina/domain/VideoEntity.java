/*
 * Plain mutable record of a video's ID, title, file path, duration and size.
 */
package com.dorrerix.cnooc.baileina.domain;

public class VideoEntity {
    public int ID;
    public String title;
    public String filePath;
    public int duration;
    public int size;
}
