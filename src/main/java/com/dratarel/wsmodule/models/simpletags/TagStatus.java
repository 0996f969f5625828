package com.dratarel.wsmodule.models.simpletags;

import com.f.a.a.a_2;
import com.f.a.a.b_2;
import com.f.a.a.d;
import com.f.a.a.g;

import java.util.List;

@g(a = "status")
public class TagStatus {
     @a_2(a = "id")
     private int id;
     @b_2
     @d(a = "messages")
     private List<TagMessage> message;
     
     public int getId() {
          return id;
     }
     
     public void setId(int id) {
          this.id = id;
     }
     
     public List<TagMessage> getMessage() {
          return message;
     }
     
     public void setMessage(List<TagMessage> message) {
          this.message = message;
     }
}
